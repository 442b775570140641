// Stand-in for kotlinx.coroutines.Incomplete (a = isActive, d = list), compile-level only for e/a/g1.
package e.a;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public interface t0 {
    boolean a();

    LockFreeLinkedListHead d();
}
