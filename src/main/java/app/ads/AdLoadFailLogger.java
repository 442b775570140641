/*
 * A one-argument Kotlin function object, shared through INSTANCE, that casts its argument to
 * String, logs a fixed error under the "Add Failed" tag and returns Unit.
 */
package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdLoadFailLogger extends Lambda implements Function1 {
    public static final AdLoadFailLogger INSTANCE = new AdLoadFailLogger();

    @Override
    public Object invoke(Object value) {
     String value1=(String)value;
        Log.e("Add Failed", "Ad Faildia");
        return Unit.INSTANCE;
    }

    public AdLoadFailLogger() {
        super(1);
    }
}
