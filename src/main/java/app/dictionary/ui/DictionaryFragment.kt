/*
 * Runs a two-way word lookup screen: a typed, spoken or suggested word is matched
 * case-insensitively against a local SQLite table, and the matching word from the other column is
 * shown and read aloud through TextToSpeech. isTamilMode chooses both the column searched and the
 * column shown; the swap button flips it and rebuilds the autocomplete list. Each button gets a
 * DictionaryClickListener whose numeric id selects its action, and that listener reaches back into
 * the fragment's binding, speech engine and lookup. Lookups from the search button, voice input
 * and suggestion taps also save the word pair to history through HistoryViewModel. The speech
 * engine is created in onCreate, stopped in onPause and shut down in onDestroy, so every speaking
 * path relies on onCreate having run first.
 */
package app.dictionary.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ads.NativeAdHelper
import app.api.ApiRepository
import app.history.model.DictionaryItem
import app.viewmodel.HistoryViewModel
import app.keyboard.models.TextPairModel
import app.settings.AdTimeHolder
import app.settings.SettingsManager
import app.settings.TextActions
import app.ui.binding.FragmentDictionaryBinding

import com.allania.voicetyping.keyboard.speechtotext.converter.AppClass
import com.allania.voicetyping.keyboard.speechtotext.converter.R

import org.koin.android.ext.android.inject

import java.util.ArrayList
import java.util.Locale

class DictionaryFragment : Fragment(), TextToSpeech.OnInitListener ,ApiRepository.TranslationListener {

    private lateinit var historyViewModel: HistoryViewModel
    private var suggestionAdapter: ArrayAdapter<String>? = null
    private lateinit var binding: FragmentDictionaryBinding
    /**
     * Lazily created map from view id to view, filled by findViewCached and emptied in
     * onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val settings: SettingsManager by inject()
    /**
     * Starts true, so the first search goes against the Hindi column and shows the English column;
     * the swap button and lookupWord both read this flag.
     */
    private var isTamilMode = true
    /**
     * Sent with the speech-recognition intent and checked again in onActivityResult, so only
     * results for that request are handled.
     */
    private val speechRequestCode = 1
    private lateinit var mTTS: TextToSpeech

    /**
     * Shared by the copy, share and listen buttons, so a tap on any one of them within 1000 ms of
     * a tap on another is ignored.
     */
    private var lastClickTime: Long = 0
    /**
     * Rebuilt by every loadSuggestions call, with one slot per source entry; null slots are
     * dropped before the adapter is built.
     */
    private lateinit var suggestion: Array<String?>


    /**
     * Returns the cached view when present; otherwise it looks the id up in the current root view
     * and stores a hit. Returns null without caching when the view is gone or the id is absent.
     */
    private fun findViewCached(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }


    /**
     * Picks the query column from the mode, reads every matching row into one TextPairModel, then
     * shows the word and its counterpart and speaks the counterpart. Callers that save history
     * read inputTextTV and outputTextTV right after this call, so they depend on it setting those
     * views synchronously.
     */
    private fun lookupWord(word: String) {
        val db = AppClass.dbManager
        val selectQuery: String = if (isTamilMode) {
            "select * from LearnHindiDB where Hindi" + " COLLATE NOCASE = ?"
        } else {
            "select * from LearnHindiDB where  English" + " COLLATE NOCASE = ?"
        }
        // When the database manager is null or no row matches, the result is null, and the view
        // updates below then run with a null counterpart.
        val list: TextPairModel? = if (db != null) {
            val database = db.dbHelper.readableDatabase
            val list: TextPairModel?
            val cursor = database.rawQuery(selectQuery, arrayOf(word))
            // Each later row overwrites the same object's text and label, so with several
            // case-insensitive matches the last row read wins.
            if (cursor.moveToFirst()) {
                list = TextPairModel()
                do {

                    list.apply {
                        text = cursor.getString(cursor.getColumnIndex("English"))
                        label = cursor.getString(cursor.getColumnIndex("Hindi"))
                    }
                } while (cursor.moveToNext())
            } else {
                list = null
            }
            // The cursor is closed before the database, and both are closed before any view is
            // touched.
            cursor.close()
            database.close()
            list
        } else {
            null
        }
        val result =  list
        val engValue = result?.text
        val tamilValue = result?.label
        Log.d("test1", word)
        Log.d("test1", engValue.toString())

        // Only an empty stored English value leads to the toast; a null result skips it and goes
        // on to the view updates.
        if (engValue != null && engValue.isEmpty()) {
            Toast.makeText(context, "No such word exists", Toast.LENGTH_SHORT).show()
        } else {
            try {
                binding.inputTextTV.text = word
                // In Tamil mode the word was matched on the Hindi column, so the English column is
                // shown, and the other way round in English mode.
                binding.outputTextTV.text = if (isTamilMode) engValue else tamilValue
                // Clears the search box after it has been copied into inputTextTV, so callers that
                // need the typed text must read it before calling.
                binding.dictionarySearchEng.setText("")
                val text = binding.outputTextTV.text
                if (text.isNotEmpty()) {
                    // QUEUE_FLUSH drops anything still being spoken, so a new lookup cuts off the
                    // previous word.
                    mTTS.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                Toast.makeText(context, "Please check the word spelling or select appropriate language", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * English mode fills the list from the keys of englishSuggestionList, and Tamil mode from the
     * values of tamilSuggestionList. The adapter is then built and attached on the UI thread.
     */
    private fun loadSuggestions() {
        if (!isTamilMode) {
            this.suggestion = arrayOfNulls(AppClass.englishSuggestionList.size)
            for (i in 0 until AppClass.englishSuggestionList.size) {
                suggestion[i] = AppClass.englishSuggestionList[i].key
            }
        } else {
            suggestion = arrayOfNulls(AppClass.tamilSuggestionList.size)
        }
        if (!isTamilMode) {
            this.suggestion = arrayOfNulls(AppClass.englishSuggestionList.size)
            Log.d("test","clicked")
            for (i in 0 until AppClass.englishSuggestionList.size) {
                suggestion[i] = AppClass.englishSuggestionList[i].key

            }
        } else {
            suggestion = arrayOfNulls(AppClass.tamilSuggestionList.size)
            for (i in AppClass.tamilSuggestionList.indices) {
                this.suggestion[i] = AppClass.tamilSuggestionList[i].value
            }
        }
        // Copies only the non-null entries, so empty slots never reach the dropdown.
        val adapterData = ArrayList<String>()
        for (data in suggestion) {
            if (data != null) {
                adapterData.add(data)
            }
        }
        // Use runOnUiThread to update the adapter on the main thread
        activity?.runOnUiThread {
            suggestionAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.suggestion_layout,
                R.id.suggested_text,
                adapterData
            )
            binding.dictionarySearchEng.setAdapter(suggestionAdapter)
            // With a threshold of 1, suggestions appear after the first typed character.
            binding.dictionarySearchEng.threshold = 1
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field because listeners and lookups after this point all reach
        // the views through it.
        binding = FragmentDictionaryBinding.inflate(inflater)
        return binding.root


    }

    override fun onPause() {
        super.onPause()

        // Speech is stopped when the screen leaves the foreground, but the engine stays alive
        // until onDestroy.
        if (mTTS.isSpeaking) {
            mTTS.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache means a view hierarchy created again is looked up anew instead of
        // getting views from the old one.
        viewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTTS.isSpeaking) {
            mTTS.stop()
        }
        // Releases the engine built in onCreate; mTTS must not be used after this point.
        mTTS.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the fragment resumes.
        val inputManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    companion object {
        /**
         * Falls back to a new View when the activity has no focused view, so there is always a
         * view to take a window token from.
         */
        private fun hideKeyboard(fragment: DictionaryFragment) {

            val inputManager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = fragment.activity?.currentFocus ?: View(fragment.context)
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }

    }

    /**
     * Set on the search box so that focus changes trigger no action.
     */
    object NoOpFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Do nothing
        }
    }

    /**
     * Carries the button's id, 0 to 5 as assigned in onViewCreated, and dispatches on it to copy,
     * share, swap, voice input, listen or search. It reads and writes fragment state directly,
     * including lastClickTime, isTamilMode and the binding.
     */
    class DictionaryClickListener(private val id: Int, val fragment: DictionaryFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    // Debounce example: a tap at 5000 ms followed by one at 5600 ms gives 600,
                    // which is under 1000, so the second tap returns early.
                    val now = SystemClock.elapsedRealtime()
                    if (now - fragment.lastClickTime < 1000) return
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    fragment.context?.let { context -> TextActions.copyText(
                        fragment.requireContext(),
                        fragment.findViewCached(R.id.outputTextTV) as TextView,
                        context
                    ) }

                }
                1 -> {
                    val now = SystemClock.elapsedRealtime()
                    if(now - fragment.lastClickTime < 1000) return
                    fragment.lastClickTime = SystemClock.elapsedRealtime()

                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    fragment.context?.let { context ->
                        val outputTextTV = fragment.findViewCached(R.id.outputTextTV) as TextView
                        TextActions.shareText(
                            context,
                            outputTextTV,
                            fragment.requireContext()
                        )
                    }



                }
                2 -> {
                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    // The labels are set from the mode as it was before the flip, so each label
                    // names the language that becomes active after it.
                    if (fragment.isTamilMode) {
                        fragment.binding.inputText.text = "English"
                        fragment.binding.outputText.text = "Tamil"
                    } else {
                        fragment.binding.inputText.text = "Tamil"
                        fragment.binding.outputText.text = "English"
                    }
                    // The toggle and the hint change happen before the time check below, so the
                    // mode always flips even when the rest of the case is skipped.
                    fragment.isTamilMode = !fragment.isTamilMode
                    if (fragment.isTamilMode) {
                        fragment.binding.dictionarySearchEng.setHint(fragment.getString(R.string.search_tamil))
                        fragment.binding.dictionarySearchEng.visibility = View.VISIBLE
                        fragment.binding.dictionarySearchEng.isCursorVisible = true
                    } else {
                        fragment.binding.dictionarySearchEng.inputType = InputType.TYPE_CLASS_TEXT
                        fragment.binding.dictionarySearchEng.hint = fragment.getString(R.string.search_english)
                    }
                    val now = SystemClock.elapsedRealtime()
                    // This uses the shared AdTimeHolder stamp rather than lastClickTime. If a
                    // stamp was set less than 1000 ms ago, the search text is not cleared and the
                    // suggestions keep the old language.
                    if (now - AdTimeHolder.lastAdShownTime < 1000) return
                    AdTimeHolder.lastAdShownTime = SystemClock.elapsedRealtime()
                    fragment.binding.dictionarySearchEng.setText("")
                    fragment.loadSuggestions()
                }

                3 -> {
                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // The recognition language follows the current mode, so spoken input matches
                    // the column lookupWord will search.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, if (fragment.isTamilMode) "ta-IN" else "en-GB")
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
                    try {
                        // The result comes back through onActivityResult, tagged with
                        // speechRequestCode.
                        fragment.startActivityForResult(intent, fragment.speechRequestCode)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Toast.makeText(fragment.context, "Your device does not support STT.", Toast.LENGTH_LONG).show()
                    }
                }

                4 -> {
                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    val now = SystemClock.elapsedRealtime()

                    // Speech is stopped before the debounce check, so even an ignored tap silences
                    // speech that is still playing.
                    if (now - fragment.lastClickTime < 1000) return
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    val text = (fragment.findViewCached(R.id.outputTextTV) as TextView).text.toString()
                    if (text == "") {
                        Toast.makeText(fragment.context, "Enter text", Toast.LENGTH_SHORT).show()
                    } else {
                        fragment.mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null)
                    }
                }

                // Case 5 for the search button
                5 -> {
                    if (fragment.mTTS.isSpeaking) fragment.mTTS.stop()
                    // The search box is read before lookupWord runs, because lookupWord clears it.
                    if ((fragment.findViewCached(R.id.dictionarySearchEng) as AutoCompleteTextView).length() > 0) {
                        fragment.lookupWord((fragment.findViewCached(R.id.dictionarySearchEng) as AutoCompleteTextView).text.toString())
                        val inputText = fragment.binding.inputTextTV.text
                        // History is saved only when the lookup filled both views; otherwise both
                        // views are blanked so no stale pair stays on screen.
                        if (!inputText.isNullOrEmpty() && fragment.binding.outputTextTV.text.isNotEmpty()) {
                            fragment.context?.let {
                                fragment.historyViewModel.saveItem(
                                    it,
                                    DictionaryItem(
                                        (fragment.findViewCached(R.id.inputTextTV) as TextView).text.toString(),
                                        (fragment.findViewCached(R.id.outputTextTV) as TextView).text.toString(),
                                        false
                                    )
                                )
                            }
                        } else {
                            Toast.makeText(fragment.context, "No word found", Toast.LENGTH_SHORT).show()
                            fragment.binding.inputTextTV.text = ""
                            fragment.binding.outputTextTV.text = ""
                        }
                    } else {
                        Toast.makeText(fragment.context, "Enter some word", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful result for this fragment's own speech request; cancelled or
        // unrelated results go straight to super.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty()) {
                // Only the first entry of the recognizer's list of candidates is used.
                val recognizedText = result[0]
                // The recognized word is looked up, so the pair saved below is its result.
                binding.dictionarySearchEng.setText(recognizedText)
                lookupWord(recognizedText)
                val inputText = binding.inputTextTV.text
                if (inputText.isNotEmpty()) {
                    if (binding.outputTextTV.text.isNotEmpty()) {
                        context?.let {
                            historyViewModel.saveItem(
                                it,
                                DictionaryItem(
                                    (findViewCached(R.id.inputTextTV) as TextView).text.toString(),
                                    (findViewCached(R.id.outputTextTV) as TextView).text.toString(),
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the history model lives as long as the fragment does.
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        // The lambda is the init listener, so it sets the UK locale once the engine reports any
        // status other than ERROR. The fragment's own onInit is not the callback this engine uses.
        mTTS = TextToSpeech(context) { if (it != TextToSpeech.ERROR) mTTS.setLanguage(Locale.UK) }
    }

    override fun onTranslation(translation: String, language: String) {
        Log.d("Translation","Translation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the native ad only while a context is available; the ad fills adFrameDic inside
        // shimmerViewContainer.
        context?.let { NativeAdHelper(it).loadAd(binding.shimmerViewContainer, binding.adFrameDic, R.layout.dictionary_native_ad, resources.getString(R.string.admob_splash_native_ad_id)) }
        // Sets the hint to match the mode the fragment starts in, the same way the swap case does
        // after each toggle.
        if (isTamilMode) {
            binding.dictionarySearchEng.hint = getString(R.string.search_tamil)
        } else {
            binding.dictionarySearchEng.inputType = InputType.TYPE_CLASS_TEXT
            binding.dictionarySearchEng.hint = getString(R.string.search_english)
        }
        // These ids must match the branches of DictionaryClickListener.onClick.
        binding.copyDicText.setOnClickListener(DictionaryClickListener(0, this))
        binding.shareDicText.setOnClickListener(DictionaryClickListener(1, this))
        binding.swapLanguage.setOnClickListener(DictionaryClickListener(2, this))
        binding.micBtn.setOnClickListener(DictionaryClickListener(3, this))
        binding.listenDic.setOnClickListener(DictionaryClickListener(4, this))
        binding.search.setOnClickListener(DictionaryClickListener(5, this))

        binding.dictionarySearchEng.setOnEditorActionListener { _, actionId, _ ->
            hideKeyboard(this)
            // The keyboard is hidden for every editor action, but only the search action is
            // consumed; other actions return false and get default handling. Unlike the search
            // button, this path does not save to history.
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val data = binding.dictionarySearchEng.text.toString()

                    Log.e("TAG", "onViewCreated: $data")
                    if (data == "") {
                        Toast.makeText(context, "Please write a word to search", Toast.LENGTH_SHORT).show()
                    } else {
                        lookupWord(data)
                    }
                    true
                }

                else -> false
            }
        }
        // Replaces any earlier focus listener with one that does nothing.
        binding.dictionarySearchEng.onFocusChangeListener = NoOpFocusListener
        binding.dictionarySearchEng.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            hideKeyboard(this)
            // Uses the tapped suggestion's string as the lookup word, then saves the pair to
            // history only if both views were filled.
            val selectedPosition = parent.getItemAtPosition(position).toString()
            lookupWord(selectedPosition)
            val text = binding.inputTextTV.text
            if (text.isNotEmpty()) {
                if (binding.outputTextTV.text.isNotEmpty()) {
                    context?.let {
                        historyViewModel.saveItem(
                            it,
                            DictionaryItem(
                                (findViewCached(R.id.inputTextTV) as TextView).text.toString(),
                                (findViewCached(R.id.outputTextTV) as TextView).text.toString(),
                                false
                            )
                        )
                    }
                }
            }
        }
        // Built once the listeners are in place, using the starting mode; the swap case rebuilds
        // it for the other language.
        loadSuggestions()
    }

    /**
     * Only logs, since the engine built in onCreate uses its own lambda for initialization.
     */
    override fun onInit(p0: Int) {
        Log.d("Translation","initilize")
    }
}
