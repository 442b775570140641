// Stand-in for Google Mobile Ads: the internal holder of the main-thread Handler (a).
package c.e.b.d.f.a;

import android.os.Handler;
import android.os.Looper;

public final class fl {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private fl() {
    }
}
