package com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase;

import android.content.Context;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDaoImpl;

import g.r.e_2;
import g.r.k_2;
import g.r.l_2;
import g.r.m_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    public volatile HistoryDao _historyDao;

    /**
     * The first hash string passed below equals the one that a() writes into room_master_table, so
     * change both together.
     */
    @Override // g.r.l_2
    public g.t.a.c_2 e(e_2 configuration) {
        // Schema callbacks for the version 1 tables
        m_2 openHelper = new m_2(configuration, new m_2.a(1) {
            @Override
            public void b(g.t.a.b db) {
                // Both tables are dropped with nothing migrated, so all history and dictionary
                // rows are lost.
                db.i("DROP TABLE IF EXISTS `history`");
                db.i("DROP TABLE IF EXISTS `Dictionary`");
                List<l_2.b> callbacks = HistoryDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are only null-checked here and in c; none is invoked.
                        Objects.requireNonNull(HistoryDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(g.t.a.b db) {
                List<l_2.b> callbacks = HistoryDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(g.t.a.b db) {
                // The opened db is stored before k and the callbacks run, so they can use it.
                HistoryDatabase_Impl.this.a_4 = db;
                HistoryDatabase_Impl.this.k(db);
                List<l_2.b> callbacks = HistoryDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike b and c, this loop invokes each callback with the db.
                        HistoryDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void a(g.t.a.b db) {
                // IF NOT EXISTS makes rerunning these statements harmless when the tables already
                // exist.
                db.i("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `input` TEXT NOT NULL, `output` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
                // This index is unique, so two history rows with the same input violate the
                // constraint. The same holds for dicInput below.
                db.i("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_input` ON `history` (`input`)");
                db.i("CREATE TABLE IF NOT EXISTS `Dictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dicInput` TEXT NOT NULL, `dicOutput` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
                db.i("CREATE UNIQUE INDEX IF NOT EXISTS `index_Dictionary_dicInput` ON `Dictionary` (`dicInput`)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, however
                // often this runs.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b73e7ea53ef871378becf248ffbae4a')");
            }

            @Override
            public void e(g.t.a.b db) {
            }

            @Override
            public void f(g.t.a.b db) {
                g.r.u.b.a(db);
            }

            @Override
            public m_2.b g(g.t.a.b db) {
                // The expected schema mirrors the CREATE statements in a. Only id lacks NOT NULL
                // and is the primary key, which matches its false and 1 arguments. Any difference
                // from the live table fails validation.
                HashMap<String, g.r.u.c_2.a> historyColumns = new HashMap<>(4);
                historyColumns.put("id", new g.r.u.c_2.a("id", "INTEGER", false, 1, null, 1));
                historyColumns.put("input", new g.r.u.c_2.a("input", "TEXT", true, 0, null, 1));
                historyColumns.put("output", new g.r.u.c_2.a("output", "TEXT", true, 0, null, 1));
                historyColumns.put("isAdd", new g.r.u.c_2.a("isAdd", "INTEGER", true, 0, null, 1));
                HashSet<g.r.u.c_2.b> historyForeignKeys = new HashSet<>(0);
                HashSet<g.r.u.c_2.d> historyIndices = new HashSet<>(1);
                historyIndices.add(new g.r.u.c_2.d("index_history_input", true, Arrays.asList(new String[]{"input"})));
                g.r.u.c_2 expectedHistory = new g.r.u.c_2("history", historyColumns, historyForeignKeys, historyIndices);
                g.r.u.c_2 existingHistory = g.r.u.c_2.a(db, "history");
                // History is checked first, so a mismatch here returns before Dictionary is
                // examined. The message carries both the expected and the found descriptions.
                if (!expectedHistory.equals(existingHistory)) {
                    return new m_2.b(false,
                            "history(com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.model.History).\n Expected:\n"
                            + expectedHistory + "\n Found:\n" + existingHistory);
                }
                HashMap<String, g.r.u.c_2.a> dictionaryColumns = new HashMap<>(4);
                dictionaryColumns.put("id", new g.r.u.c_2.a("id", "INTEGER", false, 1, null, 1));
                dictionaryColumns.put("dicInput", new g.r.u.c_2.a("dicInput", "TEXT", true, 0, null, 1));
                dictionaryColumns.put("dicOutput", new g.r.u.c_2.a("dicOutput", "TEXT", true, 0, null, 1));
                dictionaryColumns.put("isAdd", new g.r.u.c_2.a("isAdd", "INTEGER", true, 0, null, 1));
                HashSet<g.r.u.c_2.b> dictionaryForeignKeys = new HashSet<>(0);
                HashSet<g.r.u.c_2.d> dictionaryIndices = new HashSet<>(1);
                dictionaryIndices.add(new g.r.u.c_2.d("index_Dictionary_dicInput", true, Arrays.asList(new String[]{"dicInput"})));
                g.r.u.c_2 expectedDictionary = new g.r.u.c_2("Dictionary", dictionaryColumns, dictionaryForeignKeys, dictionaryIndices);
                g.r.u.c_2 existingDictionary = g.r.u.c_2.a(db, "Dictionary");
                if (!expectedDictionary.equals(existingDictionary)) {
                    return new m_2.b(false,
                            "Dictionary(com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.model.Dictionary).\n Expected:\n"
                            + expectedDictionary + "\n Found:\n" + existingDictionary);
                }
                // Reached only when both tables match.
                return new m_2.b(true, null);
            }
        }, "3b73e7ea53ef871378becf248ffbae4a", "f706ab19efcd2934d39fd3df801de191");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context throws IllegalArgumentException instead of building the helper.
        if (context != null) {
            g.t.a.g.c_2 factory = (g.t.a.g.c_2) configuration.a;
            return new g.t.a.g.b(context, str, openHelper, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // g.r.l_2
    public Map<Class<?>, List<Class<?>>> g() {
        // HistoryDao is registered with an empty list of extra types.
        HashMap hashMap = new HashMap();
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // g.r.l_2
    public k_2 d() {
        // Both table names are listed here. A new table must be added here as well as in a and g.
        return new k_2(this, new HashMap(0), new HashMap(0), "history", "Dictionary");
    }

    @Override // com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
    public HistoryDao historyDao() {
        // Double-checked: the volatile field is read without the lock first. The lock ensures that
        // only one HistoryDaoImpl is created.
        HistoryDao historyDao;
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
