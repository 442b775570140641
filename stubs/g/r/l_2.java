// Adapter: androidx.room.RoomDatabase under its obfuscated name. The real abstract methods hand on to
// the obfuscated ones the hand-written _Impl overrides (e = createOpenHelper, d =
// createInvalidationTracker, g = getRequiredTypeConverters); b = assertNotMainThread, c =
// beginTransaction, n = setTransactionSuccessful, f = endTransaction, k =
// internalInitInvalidationTracker; fields e = the invalidation tracker, h = the callbacks, a_4 = the
// open database. Nested: a = Builder (b = build), b = Callback (a = onOpen).
package g.r;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class l_2 extends RoomDatabase {
    /** Set by createInvalidationTracker(), which RoomDatabase's constructor calls. */
    public k_2 e;
    public List<b> h;
    public g.t.a.b a_4;

    public abstract g.t.a.c_2 e(e_2 configuration);

    public abstract k_2 d();

    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new e_2(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        e = d();
        return e;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    /** The hand-written _Impl has no counterpart and nothing calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks != null) {
            h = new ArrayList<>();
            for (RoomDatabase.Callback callback : mCallbacks) {
                h.add(db -> callback.onOpen(db.db));
            }
        }
    }

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }

    /** The _Impl stores the opened db in a_4 first; Room's own field is set here. */
    public void k(g.t.a.b db) {
        mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }

    public interface b {
        void a(g.t.a.b db);
    }

    public static final class a<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        public a(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T b() {
            return builder.build();
        }
    }
}
