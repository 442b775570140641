// Stand-in for Google Mobile Ads: the internal wrapper of an AdListener (a = the listener).
package c.e.b.d.f.a;

import com.google.android.gms.ads.AdListener;

public final class vk2 {
    final AdListener a;

    public vk2(AdListener listener) {
        this.a = listener;
    }
}
