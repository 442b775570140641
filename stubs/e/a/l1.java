// Stand-in for kotlinx.coroutines.StandaloneCoroutine (S = onStart), compile-level only for e/a/e1.
package e.a;

import kotlin.coroutines.CoroutineContext;

public class l1 implements k.q.d<Object> {
    private final k.q.f_2 context;

    public l1(k.q.f_2 context, boolean active) {
        this.context = context;
    }

    public void S() {
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
