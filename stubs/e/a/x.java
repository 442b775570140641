// Stand-in for kotlinx.coroutines.CoroutineScope, compile-level only for e/a/e1.
package e.a;

public interface x {
}
