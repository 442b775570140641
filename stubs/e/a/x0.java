// Stand-in for kotlinx.coroutines.Job, compile-level only for e/a/a1.
package e.a;

public interface x0 {
}
