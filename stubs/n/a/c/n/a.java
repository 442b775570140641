// Adapter: Koin 2's Qualifier under its obfuscated name, a real org.koin.core.qualifier.Qualifier.
package n.a.c.n;

public interface a extends org.koin.core.qualifier.Qualifier {
}
