// Stand-in for Google Mobile Ads: the internal ad request, built from mo2.
package c.e.b.d.f.a;

public final class jo2 {
    public jo2(mo2 builder) {
    }
}
