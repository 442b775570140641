// Stand-in for Google Mobile Ads: the internal video-options parcel.
package c.e.b.d.f.a;

import c.e.b.d.a.u;

public final class s {
    public s(u videoOptions) {
    }
}
