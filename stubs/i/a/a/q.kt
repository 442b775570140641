// Adapter: Koin's ComponentCallbacks.getKoin() under its obfuscated name; `q().a.c()` is the root
// scope (Koin 2's koin._scopeRegistry.rootScope) as n.a.c.p.a.
package i.a.a

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

fun ComponentCallbacks.q(): KoinRef = KoinRef(getKoin())

class KoinRef(koin: Koin) {
    @JvmField
    val a = ScopeRegistryRef(koin)
}

class ScopeRegistryRef(private val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    fun c(): n.a.c.p.a = n.a.c.p.a(koin.scopeRegistry.rootScope)
}
