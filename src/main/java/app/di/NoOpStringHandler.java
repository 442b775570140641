package app.di;

import k.n_2;
import k.s.b.h_2;

/**
 * Ignores its argument. Every call does nothing and returns the same value.
 */
public final class NoOpStringHandler extends h_2 implements k.s.a.l_2 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    @Override
    public Object g(Object o) {
        return n_2.a;
    }
}
