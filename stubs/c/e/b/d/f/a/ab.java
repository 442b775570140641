// Stand-in for Google Mobile Ads: the internal mediation adapter creator.
package c.e.b.d.f.a;

public final class ab {
}
