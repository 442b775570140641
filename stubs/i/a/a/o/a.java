// Stand-in for the emoji popup library: an emoji (m = its text).
package i.a.a.o;

public final class a {
    public final String m;

    public a(String emoji) {
        this.m = emoji;
    }
}
