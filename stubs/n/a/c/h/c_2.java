// Adapter: Koin 2's definition Kind under its obfuscated name, naming the real Koin 3 kind.
package n.a.c.h;

import org.koin.core.definition.Kind;

public enum c_2 {
    Single(Kind.Singleton),
    Factory(Kind.Factory);

    public final Kind kind;

    c_2(Kind kind) {
        this.kind = kind;
    }
}
