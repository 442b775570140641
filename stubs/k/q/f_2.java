// Adapter: kotlin.coroutines.CoroutineContext under its obfuscated name.
package k.q;

public interface f_2 extends kotlin.coroutines.CoroutineContext {
}
