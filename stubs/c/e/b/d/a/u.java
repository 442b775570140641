// Stand-in for Google Mobile Ads: VideoOptions and its Builder (u.a; a = startMuted, a() = build)
// under their obfuscated names.
package c.e.b.d.a;

public final class u {
    public static final class a {
        public boolean a;

        public u a() {
            return new u();
        }
    }
}
