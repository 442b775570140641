// Adapter: merged library statics under their obfuscated name. I builds a real Koin module, N marks
// a view model definition, V is kotlin's Result.throwOnFailure, B is kotlinx.coroutines' launch, l
// logs a throwable; k, O, w, L and o are compile-level stand-ins for the coroutine internals in e/a.
package i.a.a;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.core.module.Module;

public final class m_2 {
    private m_2() {
    }

    /** Koin's module(createdAtStart, override) { declaration }; Koin 3 allows overrides by default. */
    public static n.a.c.l.a I(boolean createdAtStart, boolean override, k.s.a.l_2 declaration, int mask) {
        n.a.c.l.a module = new n.a.c.l.a(new Module(createdAtStart));
        declaration.g(module);
        return module;
    }

    /** Koin 3 resolves a view model through its plain factory definition, so there is nothing to mark. */
    public static void N(n.a.c.h.a<?> definition) {
    }

    public static void V(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(scope, context, start, block); every caller passes mask 2, which leaves start at its default. */
    public static Job B(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object marker) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static void l(Throwable throwable) {
        Log.e("m_2", "caught", throwable);
    }

    public static k.q.d<k.n_2> k(k.s.a.p<?, ?, ?> block, Object receiver, k.q.d<?> completion) {
        throw new UnsupportedOperationException();
    }

    public static void O(k.q.d<?> coroutine, k.q.d<?> completion) {
        throw new UnsupportedOperationException();
    }

    public static <T> k.q.d<T> w(k.q.d<T> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object L(Object state, k.q.d<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static String o(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
