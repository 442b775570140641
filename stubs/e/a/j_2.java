// Stand-in for kotlinx.coroutines.ChildHandle, compile-level only for e/a/a1.
package e.a;

public interface j_2 {
}
