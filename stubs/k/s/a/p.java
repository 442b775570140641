// Adapter: kotlin.jvm.functions.Function2 under its obfuscated name (f = invoke).
package k.s.a;

public interface p<P1, P2, R> {
    R f(P1 p1, P2 p2);
}
