// Adapter: androidx.room.EntityInsertionAdapter under its obfuscated name
// (c = createQuery, e = bind, f = insert).
package g.r;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.t.a.f_2;

public abstract class g_2<T> extends EntityInsertionAdapter<T> {
    public g_2(l_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(f_2 stmt, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, T entity) {
        e(new f_2(stmt), entity);
    }

    public final void f(T entity) {
        insert(entity);
    }
}
