// Stand-in for Google Mobile Ads: NativeAdOptions and its Builder (c_2.a) under their obfuscated
// names. Builder: b = media aspect ratio, d = video options, e = AdChoices placement; built: a, c, f
// unused flags, b = media aspect ratio, d = AdChoices placement, e = video options.
package c.e.b.d.a.c0;

import c.e.b.d.a.u;

public final class c_2 {
    public final boolean a = false;
    public final int b;
    public final boolean c = false;
    public final int d;
    public final u e;
    public final boolean f = false;

    c_2(a builder) {
        this.b = builder.b;
        this.d = builder.e;
        this.e = builder.d;
    }

    public static final class a {
        public int b;
        public u d;
        public int e = 1;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
