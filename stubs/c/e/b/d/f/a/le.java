// Stand-in for Google Mobile Ads: the internal native-ad implementation (c_4 = its icon). No ad is
// served, so it stays abstract.
package c.e.b.d.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class le extends NativeAd {
    public me_2 c_4;
}
