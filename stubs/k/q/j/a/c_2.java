// Adapter: kotlin.coroutines.jvm.internal.ContinuationImpl under its obfuscated name
// (h = invokeSuspend); it extends the real class.
package k.q.j.a;

import k.q.d;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements d<Object> {
    public c_2(d completion) {
        super(completion);
    }

    public abstract Object h(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
