/*
 * Abstract Function1 from Throwable to Unit whose subclasses supply a(cause).
 */
package e.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class f_2 implements Function1<Throwable, Unit> {
    public abstract void a(Throwable cause);
}
