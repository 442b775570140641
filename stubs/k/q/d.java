// Adapter: kotlin.coroutines.Continuation under its obfuscated name.
package k.q;

public interface d<T> extends kotlin.coroutines.Continuation<T> {
}
