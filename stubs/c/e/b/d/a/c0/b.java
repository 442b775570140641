// Stand-in for Google Mobile Ads: the native ad under its obfuscated name (a = destroy, b = body,
// c = call to action, d = headline, e = icon, f = media content, g = star rating) and its loaded
// listener (b.c_2). No ad is ever served, so nothing implements it here.
package c.e.b.d.a.c0;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract NativeAd.Image e();

    public abstract MediaContent f();

    public abstract Double g();

    public interface c_2 {
        void a(b ad);
    }
}
