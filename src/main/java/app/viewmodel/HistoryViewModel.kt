package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.model.DictionaryItem
import app.history.model.HistoryItem
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves translations (TranslateFragment) and dictionary lookups (DictionaryFragment) to the history
 * database. The DAO runs its insert on the calling thread, so the insert goes to the IO dispatcher.
 */
class HistoryViewModel : ViewModel() {

    fun insertHistory(context: Context, item: HistoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            HistoryDatabase.getInstance(context).historyDao().insertHistory(item, null)
        }
    }

    fun saveItem(context: Context, item: DictionaryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            HistoryDatabase.getInstance(context).historyDao().insertDictionary(item, null)
        }
    }
}
