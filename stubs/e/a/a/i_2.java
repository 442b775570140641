// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListHead, compile-level only for e/a/g1.
package e.a.a;

public class i_2 {
}
