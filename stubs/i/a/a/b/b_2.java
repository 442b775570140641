// Stand-in for the emoji popup library: the listener told of a tapped emoji.
package i.a.a.b;

public interface b_2 {
    void a(i.a.a.o.a emoji);
}
