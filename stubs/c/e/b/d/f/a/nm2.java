// Stand-in for Google Mobile Ads: the internal native AdLoader builder under its short name
// (g6 = native-ad listener, M5 = AdListener, R1 = options, D1 = build). The built loader is this
// same object: its s1 (loadAd) posts the no-fill error, code 3, to the AdListener on the main thread.
package c.e.b.d.f.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class nm2 {
    private AdListener adListener;

    public void g6(ne listener) {
    }

    public void M5(vk2 listener) {
        adListener = listener.a;
    }

    public void R1(v2 options) {
    }

    public nm2 D1() {
        return this;
    }

    public void s1(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
