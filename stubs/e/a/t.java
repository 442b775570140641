// Stand-in for kotlinx.coroutines.CoroutineContextKt (a_4 = useCoroutinesScheduler), compile-level only for e/a/f0.
package e.a;

public final class t {
    public static final boolean a_4 = true;
}
