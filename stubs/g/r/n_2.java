// Adapter: androidx.room.RoomSQLiteQuery under its obfuscated name (h = acquire, l = release); the real
// query is final, so this wraps one.
package g.r;

import androidx.room.RoomSQLiteQuery;

public final class n_2 {
    public final RoomSQLiteQuery query;

    private n_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static n_2 h(String sql, int argumentCount) {
        return new n_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void l() {
        query.release();
    }
}
