// Stand-in for Google Mobile Ads: LoadAdError under its obfuscated name. Every load here ends in
// the no-fill error, code 3, "No fill.".
package c.e.b.d.a;

public final class o extends a {
    public o(int code, String message) {
        super(code, message);
    }
}
