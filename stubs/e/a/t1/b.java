// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (t = INSTANCE, s_2 = IO),
// compile-level only for e/a/f0.
package e.a.t1;

public final class b extends e.a.v {
    public static final b t = new b();
    public static final e.a.v s_2 = new b();
}
