// Stand-in for kotlinx.coroutines.CoroutineDispatcher, compile-level only for e/a/f0 and e/a/f1.
package e.a;

public class v {
}
