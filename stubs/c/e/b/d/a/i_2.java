// Stand-in for Google Mobile Ads: AdView under its obfuscated name, a plain empty FrameLayout
// (a = loadAd). No listener is set on it, so its no-fill reaches no one.
package c.e.b.d.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    public void a(f_2 request) {
    }
}
