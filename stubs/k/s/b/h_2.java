// Adapter: kotlin.jvm.internal.Lambda under its obfuscated name.
package k.s.b;

public class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
