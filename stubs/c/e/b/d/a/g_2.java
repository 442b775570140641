// Stand-in for Google Mobile Ads: AdSize under its obfuscated name (a_4 = BANNER, i = INVALID,
// n = the adaptive flag). The size only matters to a served ad, so it is not kept.
package c.e.b.d.a;

public final class g_2 {
    public static final g_2 a_4 = new g_2(320, 50);
    public static final g_2 i = new g_2(0, 0);

    public boolean n;

    public g_2(int width, int height) {
    }
}
