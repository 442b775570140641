// Adapter: androidx.room.RoomOpenHelper under its obfuscated name, with its Delegate (a) and
// ValidationResult (b). Delegate: a = createAllTables, b = dropAllTables, c = onCreate, d = onOpen,
// e = onPreMigrate, f = onPostMigrate, g = onValidateSchema.
package g.r;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class m_2 extends RoomOpenHelper {
    public m_2(e_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(g.t.a.b db);

        public abstract void b(g.t.a.b db);

        public abstract void c(g.t.a.b db);

        public abstract void d(g.t.a.b db);

        public abstract void e(g.t.a.b db);

        public abstract void f(g.t.a.b db);

        public abstract m_2.b g(g.t.a.b db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new g.t.a.b(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new g.t.a.b(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new g.t.a.b(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new g.t.a.b(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            e(new g.t.a.b(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            f(new g.t.a.b(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new g.t.a.b(db));
        }
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
