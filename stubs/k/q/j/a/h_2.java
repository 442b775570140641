// Adapter: kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name (a = create,
// h = invokeSuspend, f = invoke). It extends the real class and is a real Function2, so
// kotlinx.coroutines' launch runs a subclass as a coroutine body.
package k.q.j.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import k.n_2;
import k.q.d;

public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements d<Object>, Function2<Object, Object, Object> {
    public h_2(int arity, d completion) {
        super(arity, completion);
    }

    public abstract d<n_2> a(Object value, d<?> completion);

    public abstract Object h(Object result);

    public abstract Object f(Object receiver, Object completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return a(value, asD(completion));
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return f(receiver, asD((Continuation) completion));
    }

    /** The subclasses take their completion as a k.q.d; a plain Continuation is passed through one. */
    private static d<?> asD(Continuation completion) {
        if (completion instanceof d) {
            return (d<?>) completion;
        }
        return new d<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
