package e.a;

public final class e1 extends l1 {
    public final k.q.d<k.n_2> p;

    public e1(k.q.f_2 context, k.s.a.p<? super x, ? super k.q.d<? super k.n_2>, ? extends Object> block) {
        super(context, false);
        // p is created once here but is handed on only when S is called.
        this.p = i.a.a.m_2.k(block, this, this);
    }

    @Override
    public void S() {
        i.a.a.m_2.O(p, this);
    }
}
