package app.history.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import g.r.g_2;
import g.r.l_2;
import g.r.n_2;
import g.r.q;
import g.t.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.history.model.DictionaryItem;
import app.history.model.HistoryItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each insert and clear runs between c() and f(). n() is reached only when the statement returns
 * normally, and f() always runs.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public final l_2 __db;
    public final g_2<HistoryItem> __insertionAdapterOfHistoryItem;
    public final g_2<DictionaryItem> __insertionAdapterOfDictionaryItem;
    public final q __preparedStmtOfClearHistory;
    public final q __preparedStmtOfClearDictionary;

    @Override
    public Object insertHistory(final HistoryItem historyItem, final Continuation<? super Unit> continuation) {
        // The work is wrapped in a Callable handed to g.r.d.a with the continuation, so the insert
        // happens when that call runs the Callable, not here.
        return g.r.d.a(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // c() is called before the try so that f() in the finally pairs only with a c()
                // that actually returned.
                HistoryDaoImpl.this.__db.c();
                try {
                    HistoryDaoImpl.this.__insertionAdapterOfHistoryItem.f(historyItem);
                    // This is skipped if f(historyItem) throws, so the exception leaves this
                    // method after f() has still run.
                    HistoryDaoImpl.this.__db.n();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDictionary(final DictionaryItem dictionaryItem, final Continuation<? super Unit> continuation) {
        return g.r.d.a(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HistoryDaoImpl.this.__db.c();
                try {
                    HistoryDaoImpl.this.__insertionAdapterOfDictionaryItem.f(dictionaryItem);
                    HistoryDaoImpl.this.__db.n();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DictionaryItem>> getDictionary() {
        // This is built once per getDictionary() call and reused by every call() of the Callable
        // below. Its second argument is 0, matching the query's zero placeholders.
        final n_2 _infoSql = n_2.h("SELECT * FROM dictionary ORDER BY id ASC", 0);
        // Only "dictionary" is listed here, so changes to other tables are not tied to this
        // result.
        return this.__db.e.b(new String[]{"dictionary"}, false, new Callable<List<DictionaryItem>>() {
            @Override
            public List<DictionaryItem> call() throws Exception {
                String _tmpDicInput;
                String _tmpDicOutput;
                int _tmpIsAdd;
                // The query is run afresh on every call(), so each list reflects the table at that
                // moment. An empty table gives an empty list, never null.
                Cursor _cursor = g.r.u.b.c(HistoryDaoImpl.this.__db, _infoSql, false, null);
                try {
                    // Columns are found by name rather than position, so the loop does not depend
                    // on the column order that SELECT * returns.
                    int _cursorIndexOfId = g.o.e0.a.E(_cursor, "id");
                    int _cursorIndexOfDicInput = g.o.e0.a.E(_cursor, "dicInput");
                    int _cursorIndexOfDicOutput = g.o.e0.a.E(_cursor, "dicOutput");
                    int _cursorIndexOfIsAdd = g.o.e0.a.E(_cursor, "isAdd");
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
                        // Any nonzero stored value maps to true, not just 1.
                        _tmpIsAdd = _cursor.getInt(_cursorIndexOfIsAdd);
                        boolean isAdd;
                        if (_tmpIsAdd != 0) {
                            isAdd= true;
                        } else {
                            isAdd= false;
                        }
                        DictionaryItem _item = new DictionaryItem(_tmpDicInput, _tmpDicOutput, isAdd);
                        // itemId is set after construction because the constructor has no id
                        // parameter.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.itemId = null;
                        } else {
                            _item.itemId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a read throws, so a failed mapping does not
                    // leave it open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _infoSql.l();
            }
        });
    }

    @Override
    public void clearDictionary() {
        // b() is called before the statement is taken and before c().
        this.__db.b();
        f_2 _stmt = this.__preparedStmtOfClearDictionary.a();
        this.__db.c();
        try {
            _stmt.m();
            HistoryDaoImpl.this.__db.n();
        } finally {
            this.__db.f();
            // d(_stmt) runs after f() and inside finally, so the statement is handed back even
            // when m() throws.
            this.__preparedStmtOfClearDictionary.d(_stmt);
        }
    }

    @Override
    public void clearHistory() {
        this.__db.b();
        f_2 _stmt = this.__preparedStmtOfClearHistory.a();
        this.__db.c();
        try {
            _stmt.m();
            HistoryDaoImpl.this.__db.n();
        } finally {
            this.__db.f();
            this.__preparedStmtOfClearHistory.d(_stmt);
        }
    }

    @Override
    public LiveData<List<HistoryItem>> getHistory() {
        // This mirrors getDictionary: one query object per call, ordered by ascending id, with 0
        // placeholders.
        final n_2 _infoSql = n_2.h("SELECT * FROM history ORDER BY id ASC", 0);
        return this.__db.e.b(new String[]{"history"}, false, new Callable<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> call() throws Exception {
                String _tmpInput;
                String _tmpOutput;
                int _tmpIsAdd;
                Cursor _cursor = g.r.u.b.c(HistoryDaoImpl.this.__db, _infoSql, false, null);
                try {
                    int _cursorIndexOfId = g.o.e0.a.E(_cursor, "id");
                    int _cursorIndexOfInput = g.o.e0.a.E(_cursor, "input");
                    int _cursorIndexOfOutput = g.o.e0.a.E(_cursor, "output");
                    int _cursorIndexOfIsAdd = g.o.e0.a.E(_cursor, "isAdd");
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
                _infoSql.l();
            }
        });
    }

    public HistoryDaoImpl(l_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryItem = new g_2<HistoryItem>(__db) {
            @Override
            public String c() {
                // The ? positions 1 to 4 follow this column list, and e() binds in the same order.
                // OR REPLACE means an existing id overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `history` (`id`,`input`,`output`,`isAdd`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, HistoryItem value) {
                // A null itemId goes through r(1) rather than H(1, ...).
                if (value.itemId == null) {
                    stmt.r(1);
                } else {
                    stmt.H(1, value.itemId.intValue());
                }
                if (value.input == null) {
                    stmt.r(2);
                } else {
                    stmt.j(2, value.input);
                }
                if (value.output == null) {
                    stmt.r(3);
                } else {
                    stmt.j(3, value.output);
                }

                    // isAdd is stored as 1 or 0, and the readers turn any nonzero value back into
                    // true.
                    stmt.H(4, value.isAdd ? ((long) 1) : ((long) 0));

            }
        };
        this.__insertionAdapterOfDictionaryItem = new g_2<DictionaryItem>(__db) {
            @Override
            public String c() {
                // This writes to `Dictionary`, while the reader and clear use "dictionary". SQLite
                // matches table names case-insensitively.
                return "INSERT OR REPLACE INTO `Dictionary` (`id`,`dicInput`,`dicOutput`,`isAdd`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, DictionaryItem value) {
                if (value.itemId == null) {
                    stmt.r(1);
                } else {
                    stmt.H(1, value.itemId.intValue());
                }
                if (value.dicInput == null) {
                    stmt.r(2);
                } else {
                    stmt.j(2, value.dicInput);
                }
                if (value.dicOutput == null) {
                    stmt.r(3);
                } else {
                    stmt.j(3, value.dicOutput);
                }

                    stmt.H(4, value.isAdd ? ((long) 1) : ((long) 0));

            }
        };
        this.__preparedStmtOfClearHistory = new q(__db) {
            @Override
            public String c() {
                String _query = "DELETE FROM history";
                return _query;
            }
        };
        this.__preparedStmtOfClearDictionary = new q(__db) {
            @Override
            public String c() {
                String _query = "DELETE FROM dictionary";
                return _query;
            }
        };
    }
}
