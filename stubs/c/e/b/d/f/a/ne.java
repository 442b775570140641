// Stand-in for Google Mobile Ads: the internal wrapper of a native-ad loaded listener. No ad is
// served, so the listener is never called.
package c.e.b.d.f.a;

import c.e.b.d.a.c0.b;

public final class ne {
    public ne(b.c_2 listener) {
    }
}
