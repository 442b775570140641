// Adapter: statics merged under one obfuscated name: Room.databaseBuilder (z),
// androidx.room.util.CursorUtil.getColumnIndexOrThrow (E) and the GMS Preconditions.checkNotNull (j).
package g.o.e0;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.google.android.gms.common.internal.Preconditions;

import g.r.l_2;

public final class a {
    private a() {
    }

    public static <T extends RoomDatabase> l_2.a<T> z(Context context, Class<T> klass, String name) {
        return new l_2.a<>(Room.databaseBuilder(context, klass, name));
    }

    public static int E(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static <T> T j(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
