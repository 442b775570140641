// Stand-in for Google Mobile Ads: the internal logger under its short name (O1 = error,
// U1 = warning, each with a throwable).
package c.e.b.d.c.l;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    public static void O1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void U1(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
