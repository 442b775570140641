// Adapter: Koin 2's DefinitionParameters under its obfuscated name, wrapping Koin 3's ParametersHolder.
package n.a.c.m;

import org.koin.core.parameter.ParametersHolder;

public final class a {
    public final ParametersHolder holder;

    public a(ParametersHolder holder) {
        this.holder = holder;
    }
}
