// Adapter: kotlin.jvm.functions.Function0 under its obfuscated name (b = invoke).
package k.s.a;

public interface a<R> {
    R b();
}
