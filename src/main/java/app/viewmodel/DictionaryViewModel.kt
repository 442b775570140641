package app.viewmodel

import androidx.lifecycle.ViewModel
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity

/**
 * Shared by the fragments of one activity: the translate tab sets the callbacks that the language
 * sheet calls with the picked language, and the text handed to the translate tab's input.
 */
class DictionaryViewModel : ViewModel() {
    var onInputLanguageSelected: ((LanguageEntity) -> Unit)? = null
    var onOutputLanguageSelected: ((LanguageEntity) -> Unit)? = null
    var onInputTextReceived: ((String) -> Unit)? = null
}
