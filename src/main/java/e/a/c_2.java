package e.a;

public final class c_2 implements i1 {
    /**
     * One shared instance, whose toString always reports "Active".
     */
    public static final c_2 m = new c_2();

    @Override
    public String toString() {
        return "Active";
    }
}
