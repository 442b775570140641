// Adapter: kotlin.jvm.internal.Reflection under its obfuscated name (a = getOrCreateKotlinClass).
package k.s.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class k_2 {
    private k_2() {
    }

    public static KClass a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
