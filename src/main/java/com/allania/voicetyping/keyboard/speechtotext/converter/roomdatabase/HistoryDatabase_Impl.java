/*
 * Concrete Room database behind HistoryDatabase, with a version 1 schema of two tables, history
 * and Dictionary. Each table has an autoincrement id, two non-null TEXT columns with a unique
 * index on the first, and a non-null INTEGER isAdd. createOpenHelper wraps a RoomOpenHelper
 * delegate, whose callbacks create, drop, validate and open these tables, in a framework SQLite
 * helper. createInvalidationTracker watches both tables, and historyDao lazily builds one
 * HistoryDaoImpl per database object.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Instances come from Room's builder in HistoryDatabase.getInstance, not from a direct constructor
 * call in the shown code.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Cached DAO; volatile so the unlocked read in historyDao sees a fully constructed object.
     */
    public volatile HistoryDao _historyDao;

    /**
     * The first hash string passed below equals the one that createAllTables() writes into
     * room_master_table, so change both together.
     */
    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema callbacks for the version 1 tables
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Removes both app tables; room_master_table is left in place here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history`");
                db.execSQL("DROP TABLE IF EXISTS `Dictionary`");
                // mCallbacks holds the callbacks added through Room's builder; null means none
                // were added.
                List<? extends Callback> callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are only null-checked here and in onCreate; none is invoked.
                        Objects.requireNonNull(HistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends Callback> callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened db is stored before the tracker and the callbacks start, so they can use it.
                HistoryDatabase_Impl.this.mDatabase = db;
                // The invalidation tracker is set up on the open db before callbacks run, so
                // changes they make to history or Dictionary can be tracked.
                HistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends Callback> callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike dropAllTables and onCreate, this loop invokes each callback with the db.
                        HistoryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite never reuse the id of a deleted row, and NOT NULL on
                // input and output rejects rows missing either text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `input` TEXT NOT NULL, `output` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
                // Inserting a second row with the same input violates this unique index unless the
                // inserting statement names a conflict resolution.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_input` ON `history` (`input`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dicInput` TEXT NOT NULL, `dicOutput` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Dictionary_dicInput` ON `Dictionary` (`dicInput`)");
                // Room keeps the schema's identity hash in this table and compares it on open with
                // the hash given to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps the table at one row, which INSERT OR REPLACE overwrites each
                // time the tables are created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b73e7ea53ef871378becf248ffbae4a')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after migration steps finish; the two tables here are plain tables, not FTS
                // ones.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected schema mirrors the CREATE statements in createAllTables. Only id lacks NOT NULL
                // and is the primary key, which matches its false and 1 arguments. Any difference
                // from the live table fails validation.
                HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(4);
                historyColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                historyColumns.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
                historyColumns.put("output", new TableInfo.Column("output", "TEXT", true, 0, null, 1));
                historyColumns.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> historyIndices = new HashSet<>(1);
                historyIndices.add(new TableInfo.Index("index_history_input", true, Arrays.asList(new String[]{"input"})));
                TableInfo expectedHistory = new TableInfo("history", historyColumns, historyForeignKeys, historyIndices);
                // TableInfo.read takes the live table's columns, foreign keys and indices from the
                // opened file, so a table changed outside this schema fails the comparison.
                TableInfo existingHistory = TableInfo.read(db, "history");
                // On a mismatch the message carries both descriptions, and the Dictionary table is
                // not checked at all.
                if (!expectedHistory.equals(existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "history(com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.model.History).\n Expected:\n"
                            + expectedHistory + "\n Found:\n" + existingHistory);
                }
                HashMap<String, TableInfo.Column> dictionaryColumns = new HashMap<>(4);
                dictionaryColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                dictionaryColumns.put("dicInput", new TableInfo.Column("dicInput", "TEXT", true, 0, null, 1));
                dictionaryColumns.put("dicOutput", new TableInfo.Column("dicOutput", "TEXT", true, 0, null, 1));
                dictionaryColumns.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> dictionaryForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> dictionaryIndices = new HashSet<>(1);
                dictionaryIndices.add(new TableInfo.Index("index_Dictionary_dicInput", true, Arrays.asList(new String[]{"dicInput"})));
                TableInfo expectedDictionary = new TableInfo("Dictionary", dictionaryColumns, dictionaryForeignKeys, dictionaryIndices);
                TableInfo existingDictionary = TableInfo.read(db, "Dictionary");
                if (!expectedDictionary.equals(existingDictionary)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Dictionary(com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.model.Dictionary).\n Expected:\n"
                            + expectedDictionary + "\n Found:\n" + existingDictionary);
                }
                // Reached only when both tables match this version's schema exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3b73e7ea53ef871378becf248ffbae4a", "f706ab19efcd2934d39fd3df801de191");
        // The name is the one given to the builder, which for this app is "History Database" from
        // getInstance.
        Context context = configuration.context;
        String str = configuration.name;
        // Without a context no framework helper can be built, so the call fails with
        // IllegalArgumentException.
        if (context != null) {
            return new FrameworkSQLiteOpenHelper(context, str, openHelper, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // HistoryDao is listed with an empty list, so it requires no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Nothing in the app clears all tables at once.
     */
    @Override // RoomDatabase
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both table names are listed here. A new table must be added here as well as in
        // createAllTables and onValidateSchema.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history", "Dictionary");
    }

    @Override // com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
    public HistoryDao historyDao() {
        HistoryDao historyDao;
        // Double-checked: a cached DAO is returned without locking, and otherwise the lock on this
        // database ensures that racing threads create only one HistoryDaoImpl.
        HistoryDao historyDao2 = this._historyDao;
        if (historyDao2 != null) {
            return historyDao2;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDaoImpl(this);
            }
            historyDao = this._historyDao;
        }
        return historyDao;
    }
}
