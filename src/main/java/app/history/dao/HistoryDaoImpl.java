/*
 * Implements HistoryDao on Room for two tables, history and dictionary, all through the one
 * RoomDatabase given to the constructor. The constructor builds the insert adapters and DELETE
 * statements that the methods reuse. Inserts return through CoroutinesRoom.execute and run their
 * Callable in a transaction. Clears run at once on the caller's thread. The two getters return
 * LiveData that reruns its query when the watched table changes. Read rows are mapped back into
 * HistoryItem or DictionaryItem: the integer isAdd column becomes a boolean, and a null id stays a
 * null itemId.
 */
package app.history.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.history.model.DictionaryItem;
import app.history.model.HistoryItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each insert and clear runs between beginTransaction() and endTransaction().
 * setTransactionSuccessful() is reached only when the statement returns normally, and
 * endTransaction() always runs.
 */
public final class HistoryDaoImpl implements HistoryDao {
    /**
     * Every query, statement and transaction in this class goes through this one database.
     */
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT OR REPLACE into history, and is reused by each insertHistory
     * call.
     */
    public final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;
    /**
     * Does the same for DictionaryItem rows and is used by insertDictionary.
     */
    public final EntityInsertionAdapter<DictionaryItem> __insertionAdapterOfDictionaryItem;
    /**
     * Holds a DELETE for all history rows; acquire() and release() must be paired around each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearHistory;
    /**
     * Follows the same acquire and release pattern for the dictionary table.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearDictionary;

    @Override
    public Object insertHistory(final HistoryItem historyItem, final Continuation<? super Unit> continuation) {
        // The work is wrapped in a Callable handed to CoroutinesRoom.execute with the continuation,
        // so the insert happens when that call runs the Callable, not here.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // beginTransaction() is called before the try so that endTransaction() in the
                // finally pairs only with a beginTransaction() that actually returned.
                HistoryDaoImpl.this.__db.beginTransaction();
                try {
                    HistoryDaoImpl.this.__insertionAdapterOfHistoryItem.insert(historyItem);
                    // This is skipped if insert(historyItem) throws, so the exception leaves this
                    // method after endTransaction() has still run.
                    HistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDictionary(final DictionaryItem dictionaryItem, final Continuation<? super Unit> continuation) {
        // Mirrors insertHistory step for step with the dictionary adapter; in both, the true
        // argument is Room's inTransaction flag.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HistoryDaoImpl.this.__db.beginTransaction();
                try {
                    HistoryDaoImpl.this.__insertionAdapterOfDictionaryItem.insert(dictionaryItem);
                    HistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DictionaryItem>> getDictionary() {
        // The query takes no bind arguments, hence the count 0, and it is held until the Callable
        // below is finalized.
        final RoomSQLiteQuery _infoSql = RoomSQLiteQuery.acquire("SELECT * FROM dictionary ORDER BY id ASC", 0);
        // The LiveData watches the dictionary table and reruns call() each time Room reports that
        // table changed, so each emission is a fresh full list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dictionary"}, false, new Callable<List<DictionaryItem>>() {
            @Override
            public List<DictionaryItem> call() throws Exception {
                String _tmpDicInput;
                String _tmpDicOutput;
                int _tmpIsAdd;
                // Runs the held query against __db each time the LiveData needs fresh data; false
                // asks DBUtil not to copy the cursor, and null means no cancellation signal.
                Cursor _cursor = DBUtil.query(HistoryDaoImpl.this.__db, _infoSql, false, null);
                try {
                    // Column positions are looked up once before the loop, so a missing column
                    // throws here rather than on each row.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDicInput = CursorUtil.getColumnIndexOrThrow(_cursor, "dicInput");
                    int _cursorIndexOfDicOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "dicOutput");
                    int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
                    // The list is sized to the row count; an empty table yields an empty list,
                    // never null.
                    List<DictionaryItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfDicInput)) {
                            _tmpDicInput = null;
                        } else {
                            _tmpDicInput = _cursor.getString(_cursorIndexOfDicInput);
                        }
                        if (_cursor.isNull(_cursorIndexOfDicOutput)) {
                            _tmpDicOutput = null;
                        } else {
                            _tmpDicOutput = _cursor.getString(_cursorIndexOfDicOutput);
                        }
                        // Any nonzero stored value maps to true: 1 gives true and 0 gives false,
                        // matching the 1 or 0 that bind writes.
                        _tmpIsAdd = _cursor.getInt(_cursorIndexOfIsAdd);
                        boolean isAdd;
                        if (_tmpIsAdd != 0) {
                            isAdd= true;
                        } else {
                            isAdd= false;
                        }
                        DictionaryItem _item = new DictionaryItem(_tmpDicInput, _tmpDicOutput, isAdd);
                        // A null id stays a null itemId; otherwise the int is boxed into the
                        // Integer field, which the constructor leaves unset.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.itemId = null;
                        } else {
                            _item.itemId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a row throws, so no cursor is left
                    // open between LiveData refreshes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when the Callable itself is finalized, so the
                // query lives as long as the LiveData that holds it.
                _infoSql.release();
            }
        });
    }

    @Override
    public void clearDictionary() {
        // assertNotMainThread() is called before the statement is taken and before
        // beginTransaction().
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearDictionary.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; the affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            HistoryDaoImpl.this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // release(_stmt) runs after endTransaction() and inside finally, so the statement is
            // handed back even when executeUpdateDelete() throws.
            this.__preparedStmtOfClearDictionary.release(_stmt);
        }
    }

    @Override
    public void clearHistory() {
        // Follows the same order as clearDictionary; assertNotMainThread() throws on the main
        // thread unless the database was built to allow main-thread queries.
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearHistory.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            HistoryDaoImpl.this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearHistory.release(_stmt);
        }
    }

    @Override
    public LiveData<List<HistoryItem>> getHistory() {
        // Works like getDictionary, but reads the history table and its input and output columns
        // into HistoryItem.
        final RoomSQLiteQuery _infoSql = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY id ASC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> call() throws Exception {
                String _tmpInput;
                String _tmpOutput;
                int _tmpIsAdd;
                Cursor _cursor = DBUtil.query(HistoryDaoImpl.this.__db, _infoSql, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
                    int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
                    int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
                    List<HistoryItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfInput)) {
                            _tmpInput = null;
                        } else {
                            _tmpInput = _cursor.getString(_cursorIndexOfInput);
                        }
                        if (_cursor.isNull(_cursorIndexOfOutput)) {
                            _tmpOutput = null;
                        } else {
                            _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
                        }
                        _tmpIsAdd = _cursor.getInt(_cursorIndexOfIsAdd);
                        boolean isAdd;
                        if (_tmpIsAdd != 0) {
                            isAdd = true;
                        } else {
                            isAdd = false;
                        }
                        // The constructor takes only the text and flag, so itemId has to be set
                        // separately just below.
                        HistoryItem _item = new HistoryItem(_tmpInput, _tmpOutput, isAdd);
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.itemId = null;
                        } else {
                            _item.itemId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _infoSql.release();
            }
        });
    }

    /**
     * Only stores the database and builds the adapters and statements; no SQL runs until a method
     * is called.
     */
    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
            @Override
            public String createQuery() {
                // The ? positions 1 to 4 follow this column list, and bind() binds in the same order.
                // OR REPLACE means an existing id overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `history` (`id`,`input`,`output`,`isAdd`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                // A null itemId goes through bindNull(1) rather than bindLong(1, ...).
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    // The Integer is unboxed to int and widened to long for SQLite.
                    stmt.bindLong(1, value.itemId.intValue());
                }
                if (value.input == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.input);
                }
                if (value.output == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.output);
                }

                    // isAdd is stored as 1 or 0, which the getters read back as true for any
                    // nonzero value.
                    stmt.bindLong(4, value.isAdd ? 1 : 0);

            }
        };
        this.__insertionAdapterOfDictionaryItem = new EntityInsertionAdapter<DictionaryItem>(__db) {
            @Override
            public String createQuery() {
                // Uses the same column and placeholder order as the history insert, with dicInput
                // and dicOutput in positions 2 and 3.
                return "INSERT OR REPLACE INTO `Dictionary` (`id`,`dicInput`,`dicOutput`,`isAdd`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DictionaryItem value) {
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.itemId.intValue());
                }
                if (value.dicInput == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.dicInput);
                }
                if (value.dicOutput == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.dicOutput);
                }

                    stmt.bindLong(4, value.isAdd ? 1 : 0);

            }
        };
        this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every history row; the statement has no
                // placeholders, so nothing is bound before it executes.
                String _query = "DELETE FROM history";
                return _query;
            }
        };
        this.__preparedStmtOfClearDictionary = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Does the same as the history DELETE, but for the dictionary table.
                String _query = "DELETE FROM dictionary";
                return _query;
            }
        };
    }
}
