// Adapter: androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name; wraps the real statement.
package g.t.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement stmt;

    public f_2(SupportSQLiteStatement stmt) {
        this.stmt = stmt;
    }

    /** executeUpdateDelete */
    public int m() {
        return stmt.executeUpdateDelete();
    }

    /** bindNull */
    public void r(int index) {
        stmt.bindNull(index);
    }

    /** bindLong */
    public void H(int index, long value) {
        stmt.bindLong(index, value);
    }

    /** bindString */
    public void j(int index, String value) {
        stmt.bindString(index, value);
    }
}
