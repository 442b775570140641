// Stand-in for Google Mobile Ads: the internal wrapper of an AdListener (a = the listener).
package c.e.b.d.f.a;

import c.e.b.d.a.c_2;

public final class vk2 {
    final c_2 a;

    public vk2(c_2 listener) {
        this.a = listener;
    }
}
