package app.history.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.history.model.DictionaryItem;
import app.history.model.HistoryItem;
import k.n_2;
import k.q.d;

/**
 * The insert methods take a continuation and return Object; the clear and get methods take no
 * continuation.
 */
public interface HistoryDao {
    Object insertHistory(HistoryItem historyItem, d<? super n_2> continuation);

    Object insertDictionary(DictionaryItem dictionaryItem, d<? super n_2> continuation);

    LiveData<List<DictionaryItem>> getDictionary();

    /**
     * Both clear methods run synchronously on the calling thread, unlike the inserts, which go
     * through g.r.d.a.
     */
    void clearDictionary();

    void clearHistory();

    LiveData<List<HistoryItem>> getHistory();
}
