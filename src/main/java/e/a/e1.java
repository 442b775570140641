/*
 * Coroutine whose body does not run on construction. The constructor makes an unstarted,
 * unintercepted coroutine from block, and S later starts it cancellably.
 */
package e.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class e1 extends l1 {
    public final Continuation<Unit> p;

    public e1(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(context, false);
        // Passing this as both receiver and completion makes this object the block's scope and the
        // target of its result.
        this.p = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void S() {
        CancellableKt.startCoroutineCancellable(p, this);
    }
}
