/*
 * Installs a prebuilt SQLite database named hndtml by copying the asset of the same name over the
 * app's database file. It tracks which copy is installed through the int "DBVersion" in the
 * private preferences "TagalogToEnglishDictionary". prepareDatabase probes for the file and checks
 * that version, then calls copyDatabaseFromAssets and records 8 after a successful copy.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SimpleDateFormat")
public class DatabaseManager {

    public String databaseName = "LearnHindiDB";
    public final Context context;
    public final HindiDbHelper dbHelper;

    // Helper for the "hndtml" database; its content is copied from assets, not created here
    public static class HindiDbHelper extends SQLiteOpenHelper {
        /**
         * Opens "hndtml" at SQLite version 7, a number separate from the preference value 8 that
         * prepareDatabase writes.
         */
        public HindiDbHelper(Context context) {
            super(context, "hndtml", null, 7);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * A change of the constructor's version triggers no schema work here; new content arrives
         * only when prepareDatabase copies the asset again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }


    public DatabaseManager(Context context) {
        this.context = context;
        dbHelper = new HindiDbHelper(context);
    }

    /**
     * If the file already exists, a copy failure surfaces as IOException. If it does not, the
     * failure surfaces as an Error.
     */
    public void prepareDatabase() throws IOException {
        SharedPreferences sP = context.getSharedPreferences("TagalogToEnglishDictionary", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sP.edit();
        String dbPath = context.getDatabasePath("hndtml").getPath();
        SQLiteDatabase checkDB = null;
        try {
            // A read-only open succeeds only for a file SQLite can read; any SQLiteException
            // leaves checkDB null.
            checkDB = SQLiteDatabase.openDatabase(dbPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            //database does't exist yet
        }
        // Closed at once because only existence matters, and the copy may overwrite this file.
        if (null != checkDB) checkDB.close();

        final boolean dbExist = checkDB != null;

        // Defaults to 1 when the key was never written, so an existing file with no recorded
        // version is copied again.
        final int dbFileInstalledVersion = sP.getInt("DBVersion", 1);

        if (dbExist) {//dbExist kaze da baza vec postoji
            final int dbVersion = 8;
            // Example: a stored 1 or 7 copies the asset and records 8; a stored 8 returns without
            // copying or writing.
            if (dbFileInstalledVersion <= 7) {
                copyDatabaseFromAssets();
            } else if (7 <= dbFileInstalledVersion) {
                return;
            }
            // Written only after the copy returns, so a failed copy keeps the old value and a
            // later call retries.
            SharedPreferences.Editor versionEditor = context.getSharedPreferences("TagalogToEnglishDictionary", Context.MODE_PRIVATE).edit();
            versionEditor.putInt("DBVersion", dbVersion);
            versionEditor.apply();
        } else {

            // The helper's open creates the databases directory and an empty file, which
            // FileOutputStream cannot do for absent parent directories; closing releases the file
            // before it is overwritten.
            dbHelper.getReadableDatabase();
            dbHelper.close();
            try {
                copyDatabaseFromAssets();

                SharedPreferences.Editor edData = context.getSharedPreferences("TagalogToEnglishDictionary", Context.MODE_PRIVATE).edit();
                edData.putInt("DBVersion", 8);
                edData.apply();

            } catch (IOException e) {
                // The unchecked Error means this branch never throws IOException and never records
                // a version.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Truncates and rewrites the file at the database path with the whole asset, in 1024-byte
     * chunks.
     */
    public void copyDatabaseFromAssets() throws IOException {
        String dbPath = context.getDatabasePath("hndtml").getPath();
        // Open your local db as stream
        InputStream myInput = context.getAssets().open("hndtml");
        OutputStream myOutput = new FileOutputStream(dbPath);
        byte[] buffer = new byte[1024];

        while (true) {
            int length = myInput.read(buffer);
            // read returns -1 at end of stream; a 0 also ends the loop.
            if (length <= 0) break;
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
}
