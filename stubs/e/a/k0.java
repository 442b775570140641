// Stand-in for kotlinx.coroutines.EventLoopImplBase (e0 = thread), compile-level only for e/a/d.
package e.a;

public abstract class k0 {
    public abstract Thread e0();
}
