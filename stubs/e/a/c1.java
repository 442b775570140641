// Stand-in for kotlinx.coroutines.JobSupport (v = initParentJobInternal, o = handlesException,
// p = onCancelComplete), compile-level only for e/a/a1.
package e.a;

public class c1 {
    public volatile Object _parentHandle;

    public c1(boolean active) {
    }

    public void v(x0 parent) {
    }

    public boolean o() {
        return false;
    }

    public boolean p() {
        return false;
    }
}
