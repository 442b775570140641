// Adapter: androidx.appcompat.widget.AppCompatEditText under its obfuscated name.
package g.b.h;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class k_2 extends AppCompatEditText {
    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
