package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.model.DictionaryItem
import app.history.model.HistoryItem
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves translations (TranslateFragment) and dictionary lookups (DictionaryFragment) to the history
 * database. The DAO's inserts are Java suspending calls that take the continuation, so they are
 * called through suspendCoroutineUninterceptedOrReturn, off the main thread.
 */
class HistoryViewModel : ViewModel() {

    fun insertHistory(context: Context, item: HistoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = HistoryDatabase.getInstance(context).historyDao()
            suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertHistory(item, it) }
        }
    }

    fun saveItem(context: Context, item: DictionaryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = HistoryDatabase.getInstance(context).historyDao()
            suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertDictionary(item, it) }
        }
    }
}
