// Stand-in for kotlinx.coroutines.internal.DispatchedContinuationKt (b = resumeCancellableWith$default),
// compile-level only for e/a/c0.
package e.a.a;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    public static void b(Continuation<?> continuation, Object result, Function1 onCancellation, int mask) {
        throw new UnsupportedOperationException();
    }
}
