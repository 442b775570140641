// Adapter: merged library statics under their obfuscated name. I builds a real Koin module, N marks
// a view model definition, l logs a throwable.
package i.a.a;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class m_2 {
    private m_2() {
    }

    /** Koin's module(createdAtStart, override) { declaration }; Koin 3 allows overrides by default. */
    public static n.a.c.l.a I(boolean createdAtStart, boolean override, Function1 declaration, int mask) {
        n.a.c.l.a module = new n.a.c.l.a(new Module(createdAtStart));
        declaration.invoke(module);
        return module;
    }

    /** Koin 3 resolves a view model through its plain factory definition, so there is nothing to mark. */
    public static void N(n.a.c.h.a<?> definition) {
    }

    public static void l(Throwable throwable) {
        Log.e("m_2", "caught", throwable);
    }
}
