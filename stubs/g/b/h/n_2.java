// Adapter: androidx.appcompat.widget.AppCompatImageView under its obfuscated name (inflatable from XML).
package g.b.h;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class n_2 extends AppCompatImageView {
    public n_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
