// Stand-in for Google Mobile Ads: FullScreenContentCallback under its obfuscated name
// (a = dismissed, b = failed to show, c = showed, d = impression).
package c.e.b.d.a;

public abstract class m_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }

    public void d() {
    }
}
