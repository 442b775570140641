// Adapter: androidx.room.SharedSQLiteStatement under its obfuscated name
// (c = createQuery, a = acquire, d = release).
package g.r;

import androidx.room.SharedSQLiteStatement;

import g.t.a.f_2;

public abstract class q extends SharedSQLiteStatement {
    public q(l_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void d(f_2 stmt) {
        release(stmt.stmt);
    }
}
