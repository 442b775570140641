// Adapter: androidx.sqlite.db.SupportSQLiteDatabase under its obfuscated name; wraps the real database.
package g.t.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b {
    public final SupportSQLiteDatabase db;

    public b(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void i(String sql) {
        db.execSQL(sql);
    }
}
