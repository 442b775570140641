package app.api

import android.content.Context
import app.settings.PreferenceStore
import app.translate.TranslateDataCoroutine
import app.translate.TranslationCallback
import app.translate.TranslationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Translates for the keyboard's translation panel through TranslateDataCoroutine, the path the
 * Translate tab takes. The result reaches resultListener on the main thread, so the listener may
 * be set just after execute.
 */
class ApiRepository(val context: Context) {
    var resultListener: TranslationListener? = null

    interface TranslationListener {
        fun onTranslation(translation: String, language: String)
    }

    /**
     * args: a request type ("manual"), the text, the target language code, the source language
     * code. A failed translation reaches no listener.
     */
    fun execute(vararg args: String) {
        val targetCode = args[2]
        val request = TranslationRequest(true, true, args[0], args[1], targetCode, args[3], "")
        val address = PreferenceStore(context)
            .getString(TranslateDataCoroutine.ADDRESS_KEY, TranslateDataCoroutine.DEFAULT_ADDRESS)
        val callback = object : TranslationCallback {
            override fun onInputChanged(text: String?) {
            }

            override fun onOutputChanged(text: String?) {
                resultListener?.onTranslation(text!!, targetCode)
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            TranslateDataCoroutine(request, callback, address).run(this)
        }
    }
}
