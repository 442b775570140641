package e.a;

import kotlinx.coroutines.DebugStringsKt;

public abstract class f1 extends v {
    public final String Z() {
        v dispatcher = f0.a;
        f1 loaded = e.a.a.n_2.b;
        if (this == loaded) {
            return "Dispatchers.Main";
        }
        f1 immediate = null;
        // An UnsupportedOperationException from Y is swallowed, so then only the
        // "Dispatchers.Main" name can match.
        try {
            immediate = loaded.Y();
        } catch (UnsupportedOperationException e) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public String toString() {
        String name = Z();
        // When no dispatcher name matches, falls back to the simple class name plus the hex address
        // of this.
        return name == null ? getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) : name;
    }

    public abstract f1 Y();
}
