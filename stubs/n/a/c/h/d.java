// Stand-in for Koin 2's definition Options under its obfuscated name; the app only ever makes
// them with (false, false), which Koin 3 needs no object for.
package n.a.c.h;

public final class d {
}
