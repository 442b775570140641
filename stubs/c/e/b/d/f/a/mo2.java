// Stand-in for Google Mobile Ads: the internal ad-request builder (d = test device ids).
package c.e.b.d.f.a;

import java.util.HashSet;
import java.util.Set;

public final class mo2 {
    public final Set<String> d = new HashSet<>();
}
