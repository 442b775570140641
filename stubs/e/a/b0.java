// Stand-in for kotlinx.coroutines.DeferredCoroutine (V = await$suspendImpl), compile-level only for e/a/a0.
package e.a;

import kotlin.coroutines.Continuation;

public class b0 {
    public static Object V(b0 deferred, Continuation<?> frame) {
        throw new UnsupportedOperationException();
    }
}
