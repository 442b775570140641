// Adapter: kotlin.jvm.internal.Ref.IntRef under its obfuscated name (m = element).
package k.s.b;

public final class i_2 {
    public int m;
}
