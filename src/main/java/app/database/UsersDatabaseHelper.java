/*
 * SQLite helper for the database "MY DATABASE" at version 1 that builds one table, Users, the
 * first time the file is created. The table has an auto-incrementing integer id, a name of up to
 * 256 characters and an integer age.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

public final class UsersDatabaseHelper extends SQLiteOpenHelper {

    public UsersDatabaseHelper(@NonNull Context context) {
        super(context, "MY DATABASE", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null)
            db.execSQL("CREATE TABLE Users (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "name VARCHAR(256)," +
                    "age INTEGER)");
    }

    /**
     * Empty, so raising the version number changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
