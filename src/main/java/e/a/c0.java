/*
 * Resumes the delegate continuation p, which is inherited, according to _decision. When P sees 0,
 * a compare-and-set changes it to 2 and P returns without resuming. When it sees 1, P dispatches
 * the recovered state to the intercepted p. Any other value throws "Already resumed". f forwards
 * to P.
 */
package e.a;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class c0<T> extends e.a.a.q<T> {
    /**
     * Atomic updater over _decision, so the change from 0 to 2 is a single compare-and-set without
     * locking.
     */
    public static final AtomicIntegerFieldUpdater q = AtomicIntegerFieldUpdater.newUpdater(c0.class, "_decision");
    public volatile int _decision = 0;

    @Override
    public void P(Object state) {
        int resumed;
        while (true) {
            int decision = _decision;
            resumed = 0;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed".toString());
                }
                break;
            }
            // If another thread changed _decision between the read and this CAS, the loop reads
            // the new value and decides again.
            if (q.compareAndSet(this, 0, 2)) {
                resumed = 1;
                break;
            }
        }
        if (resumed != 0) {
            return;
        }
        // recoverResult turns the state into a result for p, and resumeCancellableWith dispatches
        // it through p's intercepted continuation.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(p),
                CompletionStateKt.recoverResult(state, p), null);
    }

    public c0(CoroutineContext context, Continuation<? super T> delegate) {
        super(context, delegate);
    }

    @Override
    public void f(Object state) {
        P(state);
    }
}
