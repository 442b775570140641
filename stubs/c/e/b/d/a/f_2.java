// Stand-in for Google Mobile Ads: AdRequest and its Builder (f_2.a) under their obfuscated names.
package c.e.b.d.a;

public final class f_2 {
    public f_2(a builder) {
    }

    public static final class a {
    }
}
