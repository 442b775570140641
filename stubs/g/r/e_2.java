// Adapter: androidx.room.DatabaseConfiguration under its obfuscated name; wraps the real configuration
// (a = sqliteOpenHelperFactory, b = context, c = name).
package g.r;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class e_2 {
    public final DatabaseConfiguration configuration;
    public final g.t.a.g.c_2 a;
    public final Context b;
    public final String c;

    public e_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new g.t.a.g.c_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
