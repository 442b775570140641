/*
 * Two static HistoryDatabase slots, shared app-wide and null until assigned.
 */
package app.history.db;

import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;

public final class HistoryDatabaseHolder {
    public static HistoryDatabase historyDatabaseBackup;
    public static HistoryDatabase historyDatabaseInstance;
}
