// Stand-in for Google Mobile Ads: AdError under its obfuscated name (a = code, b = message).
package c.e.b.d.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
