// Adapter: androidx.appcompat.app.AlertDialog under its obfuscated name.
package g.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }
}
