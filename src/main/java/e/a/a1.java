/*
 * Constructor attaches to parent through v, then climbs the chain of k_2 parent handles through
 * each node's p field. It sets n to true as soon as some job up the chain returns true from o(),
 * and to false if the chain ends first. o() returns this cached n, and p() always returns true.
 */
package e.a;

public class a1 extends c1 implements x0 {
    public final boolean n;

    public a1(x0 parent) {
        super(true);
        // result stays true only on the early return inside the loop; every other path reaches the
        // assignment of false.
        boolean result = true;
        v(parent);
        j_2 handle = (j_2) _parentHandle;
        // A handle that is not a k_2 becomes null, which skips the walk and leaves n false.
        b1 node = (k_2) (!(handle instanceof k_2) ? null : handle);
        if (node != null) {
            c1 job = (c1) node.p;
            if (job != null) {
                // Walk up the parent chain looking for an ancestor that reports true from o()
                do {
                    if (job.o()) {
                        n = result;
                        return;
                    }
                    j_2 nextHandle = (j_2) job._parentHandle;
                    if (!(nextHandle instanceof k_2)) {
                        nextHandle = null;
                    }
                    b1 nextNode = (k_2) nextHandle;
                    // A parent handle that is not a k_2 ends the climb, so n becomes false.
                    if (nextNode == null) {
                        break;
                    }
                    job = (c1) nextNode.p;
                } while (job != null);
            }
        }
        result = false;
        n = result;
    }

    @Override
    public boolean o() {
        return n;
    }

    @Override
    public boolean p() {
        return true;
    }
}
