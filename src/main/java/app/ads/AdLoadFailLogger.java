package app.ads;

import android.util.Log;

/**
 * Shared failure callback that logs a fixed message whatever error text it is given.
 */
public final class AdLoadFailLogger extends k.s.b.h_2 implements k.s.a.l_2 {
    public static final AdLoadFailLogger INSTANCE = new AdLoadFailLogger();

    @Override
    public Object g(Object value) {
     String value1=(String)value;
        Log.e("Add Failed", "Ad Faildia");
        return k.n_2.a;
    }

    public AdLoadFailLogger() {
        super(1);
    }
}
