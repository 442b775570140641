// Stand-in for kotlinx.coroutines.StandaloneCoroutine (S = onStart), a continuation and a
// coroutine scope, compile-level only for e/a/e1.
package e.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public class l1 implements Continuation<Object>, CoroutineScope {
    private final CoroutineContext context;

    public l1(CoroutineContext context, boolean active) {
        this.context = context;
    }

    public void S() {
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
