// Adapter: Koin 2's BeanDefinition under its obfuscated name; builds a real
// org.koin.core.definition.BeanDefinition in the root scope whose definition calls the app's
// Function2 with the scope and parameters wrapped as n.a.c.p.a and n.a.c.m.a.
package n.a.c.h;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.registry.ScopeRegistry;

public final class a<T> {
    public final BeanDefinition<T> definition;

    /** The scope, options, properties, callbacks and mask of Koin 2 have no part in Koin 3's definition. */
    @SuppressWarnings("unchecked")
    public a(n.a.c.p.b scope, KClass<?> primaryType, n.a.c.n.a qualifier, Function2<Object, Object, Object> definition,
            c_2 kind, List<? extends KClass<?>> secondaryTypes, d options, Object properties, Object callbacks, int mask) {
        this.definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, qualifier,
                (realScope, parameters) -> (T) definition.invoke(new n.a.c.p.a(realScope), new n.a.c.m.a(parameters)),
                kind.kind, secondaryTypes);
    }
}
