// Stand-in for kotlinx.coroutines.ChildHandleNode, compile-level only for e/a/a1.
package e.a;

public class k_2 extends b1 implements j_2 {
}
