/*
 * Runs a translation screen where the user types or dictates text, picks source and target
 * languages, sends a translation request, and can then hear, copy or share either text. The
 * language pair lives in three places: the fragment's four fields, preference keys prefixed
 * "translation", and static values in SettingsManager. onViewCreated, onResume, the swap button
 * and LanguageSelectCallback each rewrite some of these places. Every button except swap goes
 * through ClickHandler, which dispatches on an integer index and gates on one shared
 * lastClickTime. The translated text comes back through onOutputChanged, which saves history,
 * restores the button, reads the result aloud and shows an interstitial on every second
 * translation.
 */
package app.dictionary.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.net.ConnectivityManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ads.NativeAdHelper
import app.ads.AdManager
import app.history.model.HistoryItem
import app.settings.SettingsManager
import app.settings.TextActions
import app.settings.PreferenceStore
import app.settings.TtsService
import app.translate.TranslationCallback
import app.translate.TranslationRequest
import app.ui.binding.FragmentTranslateBinding
import app.viewmodel.DictionaryViewModel
import app.viewmodel.HistoryViewModel
import app.viewmodel.LanguageViewModel
import app.api.ApiRepository

import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity

import kotlinx.android.synthetic.main.fragment_translate.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class
TranslateFragment : Fragment(), TranslationCallback, TtsService.TtsListener {

    // Scoped to the host activity through Koin, so the callback lambdas stored on it in
    // onViewCreated and onResume sit on the activity-wide instance rather than one owned by this
    // fragment.
    private val translateViewModel: DictionaryViewModel by sharedViewModel()

    private var _binding: FragmentTranslateBinding? = null
    // Non-null accessor for _binding; any read before onCreateView assigns it throws a
    // NullPointerException, and this includes reads from the nested handler classes.
    private val binding get() = _binding!!


    private lateinit var historyViewModel: HistoryViewModel

    private val translateStore: LanguageViewModel by viewModel()

    // These four fields are empty until onViewCreated reads them from preferences; an empty name
    // makes onResume substitute its defaults.
    var outputLangCode: String = ""
    var outputLangName: String = ""
    var inputLangCode: String = ""
    var inputLangName: String = ""

    var inputText: String = ""
    var logTag: String = "TranslateFragment"
    val constants: SettingsManager by inject()
    private val apiRepository: ApiRepository by inject()

    // Holds only 0 or 1, and picks which way the swap icon rotates next so the icon alternates
    // between its two orientations.
    private var swapRotationState = 0
    val preferences: PreferenceStore by inject()
    var translateCount = 0
    // Shared by every ClickHandler branch, so a tap on one button also blocks the others. For
    // example, a copy at 10000 ms followed by a speak at 10600 ms is ignored, because 600 is less
    // than the 1000 ms gate.
    private var lastClickTime: Long = 0

    // Registered as a property initializer because the Activity Result API requires registration
    // before the fragment reaches the started state. Results are delivered here after branch 6
    // launches the recognizer.
    private val speechResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reaches this point. The first entry of EXTRA_RESULTS is the
            // recognizer's top-ranked match, and it replaces the input text instead of being
            // appended to it.
            val resultTest = result.data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            inputText = resultTest!![0]
            Log.e("TAG", "resultLauncher : $inputText")
            binding.inputET.setText(inputText)
        }
    }
    // Stops any playback and then always shuts the engine down, so the held TtsService cannot
    // speak again afterwards; speakText builds a new instance before each utterance for this
    // reason.
    private fun stopSpeech() {
        if (constants.forSpeakAndSave().tts().isSpeaking) {
            constants.forSpeakAndSave().tts()?.stop()
        }
        constants.forSpeakAndSave().tts()?.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Silences speech and puts the translate button back in place of the spinner, so a request
    // still pending when the user leaves does not leave the spinner showing on return.
    override fun onPause() {
        super.onPause()
        stopSpeech()
        binding.translateBtn.visibility = View.VISIBLE
        binding.progressBarTranslation.visibility = View.GONE
    }

    companion object {
        private const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_translate, container, false)
        _binding = FragmentTranslateBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no attached context the helper is null and no native ad is requested; the shimmer
        // container and the ad frame are the two views handed to the helper.
        val adHelper = context?.let { NativeAdHelper(it) }
        adHelper?.loadAd(
            binding.shimmerViewContainer,
            binding.adFrameTranslation,
            R.layout.dictionary_native_ad, resources.getString(R.string.admob_native_ad_id)
        )
        // Both rotations pivot on the view's centre and last 500 ms at constant speed; this one
        // takes the icon from 180° back to 0°.
        val rotateBackward =
            RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }

        val rotateForward =
            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }

        // Built before the language codes are read from preferences on the next lines, so it
        // receives the value outputLangCode holds at this moment; speakText replaces it before any
        // speech.
        constants.myts = TtsService(constants.appContext, outputLangCode)
        // An empty default here is what lets onResume recognise a first run and apply English or
        // Tamil.
        inputLangName = preferences.getString("translationInputLangName", "")
        outputLangName = preferences.getString("translationOutputLangName", "")
        inputLangCode = preferences.getString("translationInputLangCode", "")
        outputLangCode = preferences.getString("translationOutputLangCode", "")

        binding.translatedtv.movementMethod = ScrollingMovementMethod()
        // Clears the input on every view creation, so text typed earlier does not survive the view
        // being recreated.
        binding.inputET.text.clear()
        // ClickHandler indexes: 0 speaks the input, 1 and 2 share, 3 and 4 open the language
        // dialog, 5 clears, 6 starts dictation, 7 translates, 8 and 9 copy, and 10 speaks the
        // output.
        binding.inputLanguageLayout.setOnClickListener(ClickHandler(3, this))
        binding.outputLanguageLayout.setOnClickListener(ClickHandler(4, this))
        binding.deleteInputText.setOnClickListener(ClickHandler(5, this))
        binding.imageView17.setOnClickListener(ClickHandler(6, this))
        binding.translateBtn.setOnClickListener(ClickHandler(7, this))
        binding.copyInputText.setOnClickListener(ClickHandler(8, this))
        binding.copyOutputText.setOnClickListener(ClickHandler(9, this))
        binding.speakOutputText.setOnClickListener(ClickHandler(10, this))
        binding.speakInputText.setOnClickListener(ClickHandler(0, this))
        binding.swapLanguage.setOnClickListener {
            stopSpeech()
            // The rotation is only visual; the language exchange below happens on every tap
            // whichever direction is chosen.
            if (swapRotationState == 0) {
                binding.swapLanguage.startAnimation(rotateForward)
                swapRotationState++
            } else {
                binding.swapLanguage.startAnimation(rotateBackward)
                swapRotationState = 0
            }

            val oldOutputLanguage: String
            val oldInputLanguage: String

            // In SettingsManager, outputLanguage holds the input language's name and inputLanguage
            // holds its code, while selectedLanguage and selectedLanguageCode hold the output name
            // and code. This is the mapping onResume writes.
            oldOutputLanguage = SettingsManager.outputLanguage
            oldInputLanguage = SettingsManager.inputLanguage

            val oldSelectedLanguage = SettingsManager.selectedLanguage
            val oldSelectedLanguageCode = SettingsManager.selectedLanguageCode

            // Exchanges the name pair and the code pair. For example, English/en-GB → Tamil/ta-IN
            // becomes outputLanguage=Tamil, inputLanguage=ta-IN, selectedLanguage=English and
            // selectedLanguageCode=en-GB.
            SettingsManager.setOutputLanguage(oldSelectedLanguage)
            SettingsManager.setSelectedLanguage(oldOutputLanguage)
            SettingsManager.setInputLanguage(oldSelectedLanguageCode)
            SettingsManager.setSelectedLanguageCode(oldInputLanguage)


            // Reads the swapped values back into the fields. Preferences are not written here, so
            // a newly created view reloads the pair as it was before the swap.
            inputLangName = SettingsManager.outputLanguage
            inputLangCode = SettingsManager.inputLanguage
            outputLangName = SettingsManager.selectedLanguage
            outputLangCode = SettingsManager.selectedLanguageCode

            binding.inputLanguage.text = inputLangName
            binding.outputLanguage.text = outputLangName
        }

        binding.shareInputText.setOnClickListener(ClickHandler(1,this))
        binding.shareOutputText.setOnClickListener(ClickHandler(2,this))


        // Language Select
        // -------------------------------------------

        translateViewModel.onInputLanguageSelected =  LanguageSelectCallback(0, this)
        // Index 0 makes LanguageSelectCallback update the input side; any other index updates the
        // output side.
        translateViewModel.onOutputLanguageSelected =LanguageSelectCallback(1, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Scoped to this fragment, unlike the Koin-supplied view models, so history inserts are
        // tied to this fragment's lifetime.
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()

        Log.e(logTag, "onResume: inputLangName $inputLangName")
        Log.e(logTag, "onResume: outputLangName $outputLangName")

        // Reassigned on every resume, replacing any earlier lambda; the lambda writes through
        // binding, so it needs a live view when it is invoked.
        translateViewModel.onInputTextReceived = {
            Log.e(logTag, "onViewCreated: $it")
            binding.inputET.setText(it)
        }
        // Used as a one-shot flag: it is reset before the text is applied, so
        // constants.languageName fills the input only once per setting.
        if (constants.isBillingReady) {
            constants.isBillingReady = false
            binding.inputET.setText(constants.languageName)
        }

        // A non-empty name pushes the current pair into SettingsManager so the swap handler reads
        // up-to-date values. An empty name falls back to English/en-GB. Only the name is checked,
        // so a stored name paired with an empty code passes the empty code through.
        inputLangName = if (inputLangName.isNotEmpty()) {
            binding.inputLanguage.text = inputLangName
            SettingsManager.setOutputLanguage(inputLangName)
            SettingsManager.setInputLanguage(inputLangCode)
            inputLangName
        } else {
            SettingsManager.setOutputLanguage("English")
            SettingsManager.setInputLanguage("en-GB")
            inputLangName = "English"
            inputLangCode = "en-GB"
            "English"
        }
        // Set the updated inputLangName in the TextView
        binding.inputLanguage.text = inputLangName

        // The same rule for the target side, with Tamil/ta-IN as the fallback. Fallbacks are never
        // saved to preferences, so they are reapplied on each resume until a language is picked.
        outputLangName = if (outputLangName.isNotEmpty()) {
            binding.outputLanguage.text = outputLangName
            SettingsManager.setSelectedLanguage(outputLangName)
            SettingsManager.setSelectedLanguageCode(outputLangCode)
            outputLangName
        } else {
            SettingsManager.setSelectedLanguage("Tamil")
            SettingsManager.setSelectedLanguageCode("ta-IN")
            outputLangName = "Tamil"
            outputLangCode = "ta-IN"
            binding.outputLanguage.text = outputLangName
            outputLangName
        }
    }

    override fun onRequestStarted() {
    }

    override fun onRequestCancelled() {
    }



    // Puts s into the output view without touching the spinner, which onOutputChanged and onPause
    // are the only places to reset.
    override fun onInputChanged(s: String?) {
        binding.translatedtv.text =  s
        Log.e("TAG", "onNotSuccessful:  $s")
    }

    // Implements Function1 so it can be assigned directly to the view model's language-selected
    // properties. A pick updates SettingsManager, the persisted preference keys, the fragment
    // fields and the visible label together, which keeps all four in step.
    private class LanguageSelectCallback internal constructor(idx: Int, itm: TranslateFragment) :
        Function1<LanguageEntity, Unit> {
        private val index = idx
        private val fragment = itm

        override operator fun invoke(entity: LanguageEntity) {
            if (index != 0) {
                SettingsManager.setSelectedLanguage(entity.name)
                SettingsManager.setSelectedLanguageCode(entity.code)
                fragment.preferences.putString("translationOutputLangName", entity.name)
                fragment.preferences.putString("translationOutputLangCode", entity.code)
                fragment.outputLangName = entity.name
                fragment.outputLangCode = entity.code
                fragment.binding.outputLanguage.text = entity.name
            } else {
                SettingsManager.setOutputLanguage(entity.name)
                SettingsManager.setInputLanguage(entity.code)
                fragment.preferences.putString("translationInputLangName", entity.name)
                fragment.preferences.putString("translationInputLangCode", entity.code)
                fragment.inputLangName = entity.name
                fragment.inputLangCode = entity.code
                fragment.binding.inputLanguage.text = entity.name
            }
        }
    }
    // One listener class for all buttons. It holds a strong reference to the fragment and reaches
    // its private members directly, because it is nested inside it.
    private class ClickHandler internal constructor(idx: Int, itm: TranslateFragment) : View.OnClickListener {
        private val index = idx
        private val fragment = itm

        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    val currentTime = SystemClock.elapsedRealtime()
                    // The gate compares elapsed realtime, which is unaffected by wall-clock
                    // changes; the timestamp is written only when a tap passes the gate.
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                        val textToSpeak = fragment.binding.inputET.text.toString()
                        if (textToSpeak.isNotEmpty()) {
                            fragment.speakText(textToSpeak, fragment.inputLangCode)
                        } else {
                            Toast.makeText(fragment.context,"No text to speak", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                1 -> {

                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                        fragment.context?.let {
                            // Sharing stops any speech first; the Context from the let block and
                            // requireContext refer to the same attached context here.
                            val textView = fragment.inputET
                            TextActions.shareText(it, textView, fragment.requireContext())
                        }

                    }
                }

                2 ->

                    {
                        val currentTime = SystemClock.elapsedRealtime()
                        if (currentTime - fragment.lastClickTime >= 1000) {
                            fragment.lastClickTime = SystemClock.elapsedRealtime()
                            fragment.stopSpeech()
                            fragment.context?.let {
                                val textView = fragment.translatedtv
                                TextActions.shareText(it, textView, fragment.requireContext())


                            }

                        }
                    }
                3 ->
                {
                    val currentTime = SystemClock.elapsedRealtime()
                    // Opening the dialog uses a 3000 ms gate, longer than the 1000 ms used by the
                    // other buttons.
                    if (currentTime - fragment.lastClickTime >= 3000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                    // Before showing the dialog, this branch and branch 4 give isPremium,
                    // isInitialized and showinputLangPosition opposite values and store the label
                    // they read. Those values are what separate an input pick from an output pick.
                    fragment.preferences.putString("selected_lang", fragment.binding.inputLanguage.text.toString())
                    fragment.constants.voiceCode = fragment.binding.inputLanguage.text.toString()
                    Log.e(fragment.logTag, "onViewCreated:  selected_lang " + fragment.binding.inputLanguage.text.toString())
                    Log.e(fragment.logTag, "onViewCreated:  selected_lang " + fragment.constants.voiceCode)
                    fragment.constants.isSubscribed = true
                    fragment.constants.isPremium = true
                    fragment.constants.isInitialized = false
                    fragment.preferences.putBoolean("showinputLangPosition", true)
                    val fragmentManager = fragment.parentFragmentManager
                    val languageDialog = LanguageSelectDialog()
                    languageDialog.show(fragmentManager, languageDialog.tag)
                       }

                }


                4 ->
                {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 3000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                        Log.e(fragment.logTag, "onViewCreated:  selected_lang " + fragment.binding.outputLanguage.text.toString())
                        fragment.constants.voiceCode = fragment.binding.outputLanguage.text.toString()
                        fragment.preferences.putString("selected_lang", fragment.binding.outputLanguage.text.toString())
                        Log.e(fragment.logTag, "onViewCreated:  selected_lang " + fragment.constants.voiceCode)
                        fragment.constants.isSubscribed = true
                        fragment.constants.isPremium = false
                        fragment.constants.isInitialized = true
                        fragment.preferences.putBoolean("showinputLangPosition", false)
                        val fragmentManager = fragment.parentFragmentManager
                        val languageDialog = LanguageSelectDialog()
                        languageDialog.show(fragmentManager, languageDialog.tag)
                    }
                }


                5 -> {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                        // Does the reverse of onOutputChanged: it hides the output panel and shows
                        // constraintLayoutDic again.
                        fragment.binding.inputET.getText().clear()
                        fragment.outputLayout.setVisibility(View.GONE)
                        fragment.constraintLayoutDic.setVisibility(
                            View.VISIBLE)                        }
                }




                6 ->  {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()
                        val inputCode = fragment.inputLangCode
                        // Dictation uses the free-form model in the current input language code;
                        // the recognised text arrives at speechResultLauncher.
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputCode)
                        intent.putExtra(
                            RecognizerIntent.EXTRA_PROMPT,
                            fragment.getString(R.string.speech_prompt)
                        )
                        fragment.speechResultLauncher.launch(intent)
                    }
                }

                7 -> {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        // Empty input shows the emptyString toast and sends nothing. Speech is not
                        // stopped on this path, unlike most other branches.
                        if (fragment.binding.inputET.text.toString().isNotEmpty()) {
                            fragment.activity?.let { activity ->
                                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
                            }
                            // The value is null when the fragment is detached or when there is no
                            // active network, and false when the network is not connected, so only
                            // an explicit true sends the request.
                            val isInternetAvailable = fragment.context?.let { context ->
                                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting
                            }
                            if (isInternetAvailable == true) {
                                fragment.inputText = fragment.binding.inputET.text.toString()
                                // The arguments are positional, and outputLangCode is passed
                                // before inputLangCode, so this order must match
                                // TranslationRequest's constructor.
                                val request = TranslationRequest(
                                    true,
                                    true,
                                    "auto",
                                    fragment.inputText,
                                    fragment.outputLangCode,
                                    fragment.inputLangCode,
                                    "YOUR_API_KEY",
                                )

                                // Trigger translation; results come back through this fragment's callback
                                fragment.translateStore.fetchTranslationData(request, fragment)

                                // The spinner replaces the button until onOutputChanged or onPause
                                // swaps them back.
                                fragment.binding.progressBarTranslation.visibility = View.VISIBLE
                                fragment.binding.translateBtn.visibility = View.GONE


                            } else {
                                Toast.makeText(fragment.context, "No internet connection", Toast.LENGTH_SHORT).show()
                            }
                        }
                        else {
                            Toast.makeText(fragment.binding.root.context, fragment.getString(R.string.emptyString), Toast.LENGTH_SHORT).show()
                        }

                    }
                }

                8 -> {

                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.context?.let {
                            val textView = fragment.inputET
                            // Copying needs no stopSpeech call, so speech that is playing
                            // continues.
                            TextActions.copyText(it, textView, fragment.requireContext())

                        }

                    }

                }
                9 ->
                {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()

                        fragment.context?.let {
                            val textView = fragment.translatedtv
                            TextActions.copyText(it, textView, fragment.requireContext())


                        }
                    }

                }

                10 -> {

                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - fragment.lastClickTime >= 1000) {
                        fragment.lastClickTime = SystemClock.elapsedRealtime()
                        fragment.stopSpeech()

                        // Checks the output view itself rather than the last result; speech uses
                        // speakText's default outputLangCode.
                        val textToSpeak = fragment.binding.translatedtv

                        if (textToSpeak.text.isNotEmpty()) {
                            fragment.speakText(fragment.binding.translatedtv.text.toString())
                        } else {
                            Toast.makeText(fragment.context,"No Text to speak", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
        }
    }
    // A null result is ignored. History is saved and the spinner cleared only when both texts are
    // non-empty and the fragment is attached; otherwise the spinner stays and the button stays
    // hidden. The first result is spoken and raises translateCount to 1. The second is spoken,
    // then stopped at once; it shows an interstitial and resets the count to 0.
    override fun onOutputChanged(s: String?) {
        if (s != null) {
            binding.translatedtv.text = s
            val inputText = binding.inputET.text.toString()
            val outputText = binding.translatedtv.text.toString()
            Log.d("test", outputText)
            if (inputText.isNotEmpty() && outputText.isNotEmpty()) {
                context?.let {
                    historyViewModel.insertHistory(it, HistoryItem(inputText, outputText, false))
                    binding.progressBarTranslation.visibility = View.GONE
                    binding.translateBtn.visibility = View.VISIBLE
                    constraintLayoutDic.visibility = View.GONE
                    outputLayout.visibility = View.VISIBLE



                    // Shadows the outer outputText and rereads the view. The view was just set to
                    // s, so the value is unchanged.
                    val outputText = binding.translatedtv.text
                    if (outputText.isNotEmpty()) {
                        speakText(binding.translatedtv.text.toString())
                        translateCount++
                        if (translateCount == 2) {
                            stopSpeech()
                            activity?.let { AdManager.getInstance().showInterstitialAd(it) }
                            translateCount = 0
                        }
                    }
                }
            }
        }
    }

    // langCode defaults to the target code, so only branch 0 passes inputLangCode. Both language
    // names and this fragment, as the listener, are forwarded on every call.
    private fun speakText(text: String, langCode: String = outputLangCode) {

        // A fresh instance with the text's language code (the target's unless given) is needed
        // because stopSpeech may already have shut down the previous one.
        constants.myts = TtsService(constants.appContext, langCode)
        constants.forSpeakAndSave().speak(
            text,
            langCode,
            inputLangName,
            outputLangName,
            this
        )

    }
}
