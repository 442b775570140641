// Stand-in for Google Mobile Ads: the internal factory of an ad-request parcel (a), here the
// request itself.
package c.e.b.d.f.a;

import android.content.Context;

public final class cl2 {
    private cl2() {
    }

    public static Object a(Context context, jo2 request) {
        return request;
    }
}
