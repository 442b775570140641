// Adapter: Koin 2's Scope under its obfuscated name, over a real org.koin.core.scope.Scope (a = get).
package n.a.c.p;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class a {
    private final Scope scope;

    public a(Scope scope) {
        this.scope = scope;
    }

    public <T> T a(KClass<T> type, n.a.c.n.a qualifier, Function0<n.a.c.m.a> parameters) {
        return scope.get(type, qualifier, parameters == null ? null : () -> parameters.invoke().holder);
    }
}
