// Adapter: kotlin.jvm.functions.Function1 under its obfuscated name (g = invoke).
package k.s.a;

public interface l_2<P, R> {
    R g(P p);
}
