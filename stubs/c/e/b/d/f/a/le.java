// Stand-in for Google Mobile Ads: the internal native-ad implementation (c_4 = its icon). No ad is
// served, so it stays abstract.
package c.e.b.d.f.a;

import c.e.b.d.a.c0.b;

public abstract class le extends b {
    public me_2 c_4;
}
