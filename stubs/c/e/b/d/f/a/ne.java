// Stand-in for Google Mobile Ads: the internal wrapper of a native-ad loaded listener. No ad is
// served, so the listener is never called.
package c.e.b.d.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ne {
    public ne(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
