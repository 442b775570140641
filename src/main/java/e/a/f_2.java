package e.a;

public abstract class f_2 implements k.s.a.l_2<Throwable, k.n_2> {
    public abstract void a(Throwable cause);
}
