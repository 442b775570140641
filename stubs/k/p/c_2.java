// Adapter: kotlin.collections.CollectionsKt under its obfuscated name (c = listOf(vararg)).
package k.p;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> c(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
