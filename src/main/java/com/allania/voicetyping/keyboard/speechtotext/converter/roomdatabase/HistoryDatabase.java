package com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase;

import android.content.Context;

import app.history.dao.HistoryDao;

import g.r.l_2;

public abstract class HistoryDatabase extends l_2 {
    /**
     * Volatile so a value set on one thread is seen by the others.
     */
    public static volatile HistoryDatabase instance;

    public abstract HistoryDao historyDao();

    /**
     * The one "History Database", built on first use (double-checked under the class lock).
     */
    public static HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    instance = (HistoryDatabase) g.o.e0.a.z(context, HistoryDatabase.class, "History Database").b();
                }
            }
        }
        return instance;
    }

    public static HistoryDatabase invoke(Context context) {
        return getInstance(context);
    }
}
