/*
 * One-method interface whose implementers supply e(), which takes nothing and returns nothing.
 */
package e.a;

public interface g0 {
    void e();
}
