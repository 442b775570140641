// Adapter: androidx.room.util.DBUtil under its obfuscated name (c = query, a = dropFtsSyncTriggers).
package g.r.u;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import g.r.l_2;
import g.r.n_2;

public final class b {
    private b() {
    }

    public static Cursor c(l_2 db, n_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }

    public static void a(g.t.a.b db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
