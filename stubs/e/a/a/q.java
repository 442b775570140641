// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (p = uCont, P = afterResume,
// f = afterCompletion), compile-level only for e/a/c0.
package e.a.a;

public class q<T> {
    public final k.q.d<? super T> p;

    public q(k.q.f_2 context, k.q.d<? super T> delegate) {
        p = delegate;
    }

    public void P(Object state) {
    }

    public void f(Object state) {
    }
}
