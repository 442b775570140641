/*
 * Holds two static v values: a, picked by t.a_4 between e.a.t1.b.t and m_2.o, and b_3, set to
 * e.a.t1.b.s_2.
 */
package e.a;

import java.util.Objects;

public final class f0 {
    public static final v a = t.a_4 ? e.a.t1.b.t : m_2.o;
    public static final v b_3;

    static {
        p1 instance = p1.n;
        Objects.requireNonNull(e.a.t1.b.t);
        b_3 = e.a.t1.b.s_2;
    }
}
