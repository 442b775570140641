// Stand-in for kotlinx.coroutines.internal.DispatchedContinuationKt (b = resumeCancellableWith$default),
// compile-level only for e/a/c0.
package e.a.a;

public final class h_2 {
    public static void b(k.q.d<?> continuation, Object result, k.s.a.l_2 onCancellation, int mask) {
        throw new UnsupportedOperationException();
    }
}
