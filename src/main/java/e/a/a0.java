/*
 * Resumption frame whose debug metadata names await in DeferredCoroutine. invokeSuspend stores the
 * result in p, sets the top bit of q, and calls b0.V again with the held r and itself.
 */
package e.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.DeferredCoroutine", f = "Builders.common.kt", l = 101, m = "await$suspendImpl")
public final class a0 extends ContinuationImpl {
    public Object p;
    public int q;
    public Object s;
    public final b0 r;

    public a0(b0 deferred, Continuation completion) {
        super(completion);
        r = deferred;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.p = result;
        q |= 0x80000000;
        return b0.V(r, this);
    }
}
