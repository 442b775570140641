package e.a;

public final class d extends k0 {
    public final Thread s;

    public d(Thread thread) {
        this.s = thread;
    }

    /**
     * Returns the thread given at construction, unchanged.
     */
    @Override
    public Thread e0() {
        return s;
    }
}
