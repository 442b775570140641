/*
 * Event loop tied to the Thread given to its constructor, which getThread reports.
 */
package e.a;

import kotlinx.coroutines.EventLoopImplBase;

public final class d extends EventLoopImplBase {
    public final Thread s;

    public d(Thread thread) {
        this.s = thread;
    }

    @Override
    public Thread getThread() {
        return s;
    }
}
