/*
 * Shows a full-height bottom sheet that lists languages read from a bundled JSON asset, with a
 * search box that filters the list and a microphone button that fills that box from speech
 * recognition. onCreateView inflates the layout and binds its views. onViewCreated then registers
 * a LiveData observer and afterwards publishes the parsed list into that same LiveData. Once the
 * view lifecycle is started, the observer builds the adapter and registers this fragment as its
 * selection listener. Text changes, whether typed or set from the recognizer result, go to the
 * adapter's filter. A selection is handled 300 ms later by LanguageSelectRunnable.
 */
package app.dictionary.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.LanguageAdapter
import app.ui.binding.SearchBinding
import app.viewmodel.DictionaryViewModel
import app.viewmodel.LanguageViewModel
import app.settings.LanguageSelectListener
import app.settings.PreferenceStore
import app.settings.SettingsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguagesModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageListFragment : BottomSheetDialogFragment(), LanguageSelectListener {

    private var binding: SearchBinding? = null
    private lateinit var languagesAdapter: LanguageAdapter
    private lateinit var allLanguageData: List<LanguageEntity>
    /**
     * Scoped to the host activity through Koin, so other fragments of that activity get the same
     * instance.
     */
    val languageStore: DictionaryViewModel by sharedViewModel()
    @JvmField val TAG = "LanguageListFragment"
    /**
     * Scoped to this fragment, unlike languageStore.
     */
    private val languageViewModel: LanguageViewModel by viewModel()
    val settings: PreferenceStore by inject()
    val languageArgs: SettingsManager by inject()

    override fun onLanguageSelected(languageEntity: LanguageEntity, flag: Int) {
        // Posts to the calling thread's looper, so the caller must be on a thread that has one or
        // the !! throws. The runnable runs on that thread after 300 ms.
        Handler(Looper.myLooper()!!).postDelayed({
            onLanguageSelectedDelayed(languageEntity, flag)
        }, 300)
    }

    private fun onLanguageSelectedDelayed(languageEntity: LanguageEntity, flag: Int) {
        // run() is called directly, so LanguageSelectRunnable executes synchronously on the looper
        // thread, receiving this fragment, the entity and the flag unchanged.
        LanguageSelectRunnable(this, languageEntity, flag).run()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's container view can be looked up only once the dialog is shown, so resizing
        // happens in the show listener rather than here.
        dialog.setOnShowListener { dialog1 ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = it.layoutParams
                // MATCH_PARENT plus STATE_EXPANDED makes the sheet open at full screen height
                // instead of its default peek height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    /**
     * A single shared instance. Returning true tells the TextView its IME action was handled, so
     * the default action handling is skipped.
     */
    object NoOpEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Return true to consume the event
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_language_list, container, false)
        // The view passed to bind must be the inflated root, because bind casts it to
        // ConstraintLayout.
        binding = bind(rootView)
        activity?.window?.setSoftInputMode(32)
        return binding!!.rootView
    }

    // Fails with the missing view's resource name, like generated view bindings do
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Arguments are positional and must stay in SearchBinding's constructor order. If any ID is
     * absent from the layout, findRequiredView throws naming that resource, and a
     * non-ConstraintLayout root throws ClassCastException.
     */
    private fun bind(rootView: View): SearchBinding =
        SearchBinding(
            rootView as ConstraintLayout,
            rootView.findRequiredView(R.id.constraintLayout13),
            rootView.findRequiredView(R.id.imgFlag1),
            rootView.findRequiredView(R.id.imgFlag2),
            rootView.findRequiredView(R.id.imgFlag3),
            rootView.findRequiredView(R.id.imgFlag4),
            rootView.findRequiredView(R.id.iv_cross),
            rootView.findRequiredView(R.id.language_tv),
            rootView.findRequiredView(R.id.main_layout),
            rootView.findRequiredView(R.id.mic_iv),
            rootView.findRequiredView(R.id.recentLng1),
            rootView.findRequiredView(R.id.recentLng2),
            rootView.findRequiredView(R.id.recentLng3),
            rootView.findRequiredView(R.id.recentLng4),
            rootView.findRequiredView(R.id.recentLngLayout1),
            rootView.findRequiredView(R.id.recentLngLayout2),
            rootView.findRequiredView(R.id.recentLngLayout3),
            rootView.findRequiredView(R.id.recentLngLayout4),
            rootView.findRequiredView(R.id.recyclerView),
            rootView.findRequiredView(R.id.search_et),
            rootView.findRequiredView(R.id.search_iv),
            rootView.findRequiredView(R.id.search_layout),
            rootView.findRequiredView(R.id.selectedTickImg1),
            rootView.findRequiredView(R.id.selectedTickImg2),
            rootView.findRequiredView(R.id.selectedTickImg3),
            rootView.findRequiredView(R.id.selectedTickImg4),
            rootView.findRequiredView(R.id.textView6),
            rootView.findRequiredView(R.id.textView7),
            rootView.findRequiredView(R.id.topPanel)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().recyclerView.setHasFixedSize(true)
        val llm = LinearLayoutManager(requireContext())
        getBinding().recyclerView.layoutManager = llm

        // Picks the heading. When isAdShown is true it reads "Select Input Language". When
        // isAdShown is false and isInitialized is true it reads "Select Output Language". When
        // both are false, the layout's own text stays.
        if (languageArgs.isAdShown) {
            getBinding().errorMessage.text = "Select Input Language"
        } else {
            if (languageArgs.isInitialized) {
                getBinding().errorMessage.text = "Select Output Language"
            }
        }

        // Registered before the value is set below. Delivery waits until viewLifecycleOwner is
        // started, and each new list replaces the adapter.
        languageViewModel.languages.observe(viewLifecycleOwner, Observer { languages: LanguagesModel ->
            allLanguageData = languages.languages
            // The adapter is built only while the fragment has a context, and the !! throws when
            // it is detached.
            languagesAdapter = context?.let { it1 -> LanguageAdapter(allLanguageData, it1) }!!

            getBinding().recyclerView.adapter = languagesAdapter
            languagesAdapter.languageSelector = this
        })

        // Load the language list from the bundled assets and publish it
        val repository = languageViewModel.repository
        // A null appContext leaves languagesModel null, so the !! on the assignment below throws
        // instead of publishing an empty list.
        val appContext = repository.sharedPreferenceData.appContext
        val languagesModel = if (appContext != null) {
            // use closes the reader after the whole asset is read into one string, which Gson then
            // maps onto LanguagesModel.
            val json = appContext.assets.open("languages_data/app_languages.json")
                .bufferedReader().use { it.readText() }
            Gson().fromJson(json, LanguagesModel::class.java)
        } else {
            null
        }
        repository.selectedLanguage = languagesModel!!
        // Setting value requires the main thread, where onViewCreated runs.
        languageViewModel.languages.value = languagesModel


        getBinding().searchIcon.setOnClickListener {
            Log.e(TAG, "voice: ${"en-GB"}")
            val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Recognition language is fixed to en-GB regardless of the selected languages.
            // Free-form model allows arbitrary phrases.
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt)
            )
            activityResultLauncher.launch(speechRecognizerIntent)

        }
        getBinding().btnVoice.setOnClickListener {
            dismiss()
        }
        getBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e(
                    TAG, "afterTextChanged: $s"
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e(
                    TAG, "afterTextChanged: $s"
                )
            }

            override fun afterTextChanged(editable: Editable?) {
                Log.e(
                    TAG, "afterTextChanged: $editable"
                )
                // Relies on languagesAdapter having been assigned by the observer, because the
                // lateinit property throws if it is read first.
                languagesAdapter.getFilter()?.filter(editable)
            }
        })
        getBinding().searchInput.setOnEditorActionListener(NoOpEditorActionListener)

    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onResult :" + result.data + " ")
            val data = result.data!!
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Log.e(TAG, "data : $data")
            // Takes the first entry of the recognizer's result list. Setting it as the search text
            // triggers afterTextChanged, which filters the list by the spoken words.
            var spokenText = results!![0]
            getBinding().searchInput.setText(spokenText)
        }
    }

    /**
     * Only valid after onCreateView has assigned binding, otherwise the !! throws
     * NullPointerException.
     */
    fun getBinding(): SearchBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
