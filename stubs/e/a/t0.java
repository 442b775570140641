// Stand-in for kotlinx.coroutines.Incomplete (a = isActive, d = list), compile-level only for e/a/g1.
package e.a;

public interface t0 {
    boolean a();

    e.a.a.i_2 d();
}
