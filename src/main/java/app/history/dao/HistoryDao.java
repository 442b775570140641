package app.history.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.history.model.DictionaryItem;
import app.history.model.HistoryItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The insert methods take a continuation and return Object; the clear and get methods take no
 * continuation.
 */
public interface HistoryDao {
    Object insertHistory(HistoryItem historyItem, Continuation<? super Unit> continuation);

    Object insertDictionary(DictionaryItem dictionaryItem, Continuation<? super Unit> continuation);

    LiveData<List<DictionaryItem>> getDictionary();

    /**
     * Both clear methods run synchronously on the calling thread, unlike the inserts, which go
     * through CoroutinesRoom.execute.
     */
    void clearDictionary();

    void clearHistory();

    LiveData<List<HistoryItem>> getHistory();
}
