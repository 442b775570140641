// Adapter: Koin 2's Module under its obfuscated name, over a real org.koin.core.module.Module
// (a = rootScope, a(override, createdAtStart) = makeOptions, getModule() = the real module to load).
package n.a.c.l;

import org.koin.core.module.Module;

public final class a {
    public final n.a.c.p.b a;
    private final Module module;

    public a(Module module) {
        this.module = module;
        this.a = new n.a.c.p.b(module);
    }

    public n.a.c.h.d a(boolean override, boolean createdAtStart) {
        return new n.a.c.h.d();
    }

    public Module getModule() {
        return module;
    }
}
