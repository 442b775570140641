// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (p = uCont, P = afterResume,
// f = afterCompletion), compile-level only for e/a/c0.
package e.a.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class q<T> {
    public final Continuation<? super T> p;

    public q(CoroutineContext context, Continuation<? super T> delegate) {
        p = delegate;
    }

    public void P(Object state) {
    }

    public void f(Object state) {
    }
}
