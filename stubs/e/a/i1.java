// Stand-in for kotlinx.coroutines.NotCompleted, compile-level only for e/a/c_2.
package e.a;

public interface i1 {
}
