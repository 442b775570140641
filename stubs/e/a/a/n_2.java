// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader (b = dispatcher), compile-level only for e/a/f1.
package e.a.a;

public final class n_2 {
    public static e.a.f1 b;
}
