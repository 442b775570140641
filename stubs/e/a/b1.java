// Stand-in for kotlinx.coroutines.JobNode (p = job), compile-level only for e/a/a1.
package e.a;

public class b1 {
    public c1 p;
}
