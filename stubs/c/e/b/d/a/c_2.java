// Stand-in for Google Mobile Ads: AdListener under its obfuscated name (i = onAdClosed,
// r = onAdFailedToLoad, z = onAdLoaded).
package c.e.b.d.a;

public abstract class c_2 {
    public void i() {
    }

    public void r(o error) {
    }

    public void z() {
    }
}
