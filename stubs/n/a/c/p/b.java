// Adapter: Koin 2's root ScopeDefinition under its obfuscated name (a = save$default): each saved
// definition lands in the real Module as a single or factory keyed by its primary type.
package n.a.c.p;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class b {
    private final Module module;

    public b(Module module) {
        this.module = module;
    }

    public static <T> void a(b scope, n.a.c.h.a<T> bean, boolean forceOverride, int mask) {
        BeanDefinition<T> definition = bean.definition;
        scope.module.indexPrimaryType(definition.getKind() == Kind.Singleton
                ? new SingleInstanceFactory<>(definition) : new FactoryInstanceFactory<>(definition));
    }
}
