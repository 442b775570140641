// Stand-in for Google Mobile Ads: the older InterstitialAd under its obfuscated name (a = loadAd,
// e = show). A load posts the no-fill error to the AdListener set at that time, on the main thread.
package c.e.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class n_2 {
    private c_2 adListener;

    public n_2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.r(new o(3, "No fill."));
            }
        });
    }

    /** Nothing ever loads, so there is nothing to show. */
    public void e() {
    }
}
