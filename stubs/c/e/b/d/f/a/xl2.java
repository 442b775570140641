// Stand-in for Google Mobile Ads: the internal creator of a native AdLoader builder (b = create,
// which returns an nm2).
package c.e.b.d.f.a;

import android.content.Context;

public final class xl2 {
    public xl2(Object broker, Context context, String adUnitId, ab adapterCreator) {
    }

    public Object b(Context context, boolean unused) {
        return new nm2();
    }
}
