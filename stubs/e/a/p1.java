// Stand-in for kotlinx.coroutines.Unconfined (n = INSTANCE), compile-level only for e/a/f0.
package e.a;

public final class p1 extends v {
    public static final p1 n = new p1();
}
