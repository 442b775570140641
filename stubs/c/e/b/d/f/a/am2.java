// Stand-in for Google Mobile Ads: the internal client singleton (a) and its API broker (c), an
// opaque handle here.
package c.e.b.d.f.a;

public final class am2 {
    public static final am2 a = new am2();

    public final Object c = new Object();
}
