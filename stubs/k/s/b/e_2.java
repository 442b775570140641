// Adapter: kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name.
package k.s.b;

public final class e_2 {
    private e_2() {
    }
}
