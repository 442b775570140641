// Adapter: kotlin.collections.EmptyList under its obfuscated name (m = the single value); Kotlin's
// own object is final, so this is an empty java.util.List of the same kind.
package k.p;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class e_2<E> extends AbstractList<E> implements RandomAccess, Serializable {
    public static final e_2 m = new e_2<>();

    private e_2() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
