// Stand-in for Google Mobile Ads: the internal native-ad image (b_3 = its drawable).
package c.e.b.d.f.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class me_2 extends NativeAd.Image {
    public Drawable b_3;
}
