// Adapter: gson's @SerializedName under its obfuscated name. Gson reads only its own annotation; the
// project's field names equal the JSON keys.
package c.e.e.z;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b {
    String value();
}
