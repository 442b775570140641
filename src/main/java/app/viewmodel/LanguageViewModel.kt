package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.translate.TranslateDataCoroutine
import app.translate.TranslationCallback
import app.translate.TranslationRequest
import app.translate.TranslatorViewModel
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguagesModel
import kotlinx.coroutines.launch

/**
 * The language list of the picker sheet and the translate tab's requests. Results reach the
 * callback on the main thread.
 */
class LanguageViewModel(val repository: TranslatorViewModel) : ViewModel() {
    val languages = MutableLiveData<LanguagesModel>()

    fun fetchTranslationData(request: TranslationRequest, callback: TranslationCallback) {
        val address = repository.sharedPreferenceData
            .getString(TranslateDataCoroutine.ADDRESS_KEY, TranslateDataCoroutine.DEFAULT_ADDRESS)
        viewModelScope.launch {
            TranslateDataCoroutine(request, callback, address).run(this)
        }
    }
}
