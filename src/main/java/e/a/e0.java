/*
 * Executor whose execute and toString both throw a NullPointerException through throw null, so no
 * task it receives runs.
 */
package e.a;

import java.util.concurrent.Executor;

public final class e0 implements Executor {
    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        throw null;
    }

    @Override // java.lang.Object
    public String toString() {
        throw null;
    }
}
