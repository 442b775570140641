// Stand-in for kotlinx.coroutines.CommonPool (o = INSTANCE), compile-level only for e/a/f0.
package e.a;

public final class m_2 extends v {
    public static final m_2 o = new m_2();
}
