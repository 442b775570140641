/*
 * Lock-free linked list head that is also a t0: a() always returns true, d() returns this list,
 * and toString keeps the head's own form.
 */
package e.a;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class g1 extends LockFreeLinkedListHead implements t0 {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public g1 d() {
        return this;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
