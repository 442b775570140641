/*
 * Shared NotCompleted marker held in m, whose text form is "Active".
 */
package e.a;

import kotlinx.coroutines.NotCompleted;

public final class c_2 implements NotCompleted {
    public static final c_2 m = new c_2();

    @Override
    public String toString() {
        return "Active";
    }
}
