// Adapter: a library static under its short name; l logs a throwable.
package i.a.a;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void l(Throwable throwable) {
        Log.e("m_2", "caught", throwable);
    }
}
