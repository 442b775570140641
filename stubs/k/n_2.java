// Adapter: kotlin.Unit under its obfuscated name; `a` is the single value.
package k;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
