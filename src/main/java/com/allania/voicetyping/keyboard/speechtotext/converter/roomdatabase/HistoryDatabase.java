/*
 * Abstract Room database that exposes one HistoryDao and hands out a single process-wide instance
 * stored as "History Database", built lazily by getInstance. invoke is a second entry point to the
 * same method.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.history.dao.HistoryDao;

public abstract class HistoryDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees the fully built
     * database.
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
                    // The context from the first caller builds the database; contexts passed on
                    // later calls are not used.
                    instance = Room.databaseBuilder(context, HistoryDatabase.class, "History Database").build();
                }
            }
        }
        return instance;
    }

    public static HistoryDatabase invoke(Context context) {
        return getInstance(context);
    }
}
