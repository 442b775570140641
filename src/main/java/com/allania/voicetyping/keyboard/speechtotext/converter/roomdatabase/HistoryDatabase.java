package com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase;

import app.history.dao.HistoryDao;

import g.r.l_2;

public abstract class HistoryDatabase extends l_2 {
    /**
     * Volatile so a value set on one thread is seen by the others.
     */
    public static volatile HistoryDatabase instance;

    public abstract HistoryDao historyDao();
}
