// Adapter: androidx.room.CoroutinesRoom.execute under its obfuscated name. It does not suspend: the
// Callable runs on the calling thread (callers are on Dispatchers.IO) and its result is returned;
// the continuation is not used and may be null.
package g.r;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class d {
    private d() {
    }

    public static <R> Object a(l_2 database, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
