// Stand-in for Google Mobile Ads: AdLoader and its Builder (e_2.a; b = forUnifiedNativeAd,
// c = withAdListener or forNativeAd, d = withNativeAdOptions, a = build) under their obfuscated names. The builder
// hands on to the internal loader builder nm2, so both ways of building a loader end in nm2.s1,
// which posts the no-fill error to the AdListener.
package c.e.b.d.a;

import android.content.Context;

import c.e.b.d.f.a.ne;
import c.e.b.d.f.a.nm2;
import c.e.b.d.f.a.vk2;

public class e_2 {
    public final Context a_4;
    public final nm2 b;

    public e_2(Context context, nm2 loader) {
        this.a_4 = context;
        this.b = loader;
    }

    public static class a {
        private final Context context;
        private final nm2 builder = new nm2();

        public a(Context context, String adUnitId) {
            this.context = context;
        }

        public a b(c.e.b.d.a.c0.b.c_2 listener) {
            builder.g6(new ne(listener));
            return this;
        }

        /** forNativeAd: never called, no ad is served. */
        public a c(c.e.b.d.a.c0.b.c_2 listener) {
            return this;
        }

        public a c(c_2 listener) {
            builder.M5(new vk2(listener));
            return this;
        }

        public a d(c.e.b.d.a.c0.c_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(context, builder.D1());
        }
    }
}
