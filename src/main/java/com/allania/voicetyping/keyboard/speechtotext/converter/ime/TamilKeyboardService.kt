/*
 * An Android input method that shows a Tamil keyboard panel, and in it QWERTY, numeric and symbol
 * layouts, a toolbar, a translator row with two language spinners, a theme picker, voice results
 * and a native ad slot. onCreateInputView inflates the panel, builds the six Keyboard objects and
 * loads the language list from a raw JSON resource. It then restores the saved background or
 * theme, and each of these swaps keyboardView for another KeyboardView in the same layout, so
 * keyboardView always means the one shown now. onKey sends typed characters to the host app
 * through the InputConnection while the panel's edit text is not focusable; otherwise it writes
 * them into that edit text, mirrored by composingText. onStartInputView rebuilds the whole panel
 * each time input starts, and the host's package name decides whether the ad frame shows.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.ime

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.os.Vibrator
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ThemeAdapter
import app.ads.AdLoadFailLogger
import app.ads.BannerAdLoader
import app.ads.BannerHolder
import app.ads.DetailedAdLoadedListener
import app.ads.NoOpRunnable
import app.ads.ShimmerHideCallback
import app.api.ApiRepository
import app.ime.spinner.*
import app.settings.ReservedPlaceholder
import app.settings.SettingsManager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.allania.voicetyping.keyboard.speechtotext.converter.AppClass
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.SplashScreenActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ImportImageActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.utilities.CutCopyPasteEditText
import i.a.a.l_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONArray
import c.e.b.d.c.l.f_2
import c.e.b.d.f.a.cl2
import c.e.b.d.f.a.jo2
import c.e.b.d.f.a.mo2
import org.koin.android.ext.android.inject
import unnamed.KeyboardClickListener

/**
 * Key presses come in through OnKeyboardActionListener from whichever KeyboardView was last given
 * this service as its listener. Speech results come in through RecognitionListener; of its
 * callbacks only onEndOfSpeech, onError and onResults act.
 */
class TamilKeyboardService : InputMethodService(), KeyboardView.OnKeyboardActionListener, RecognitionListener {

    @JvmField var inputView: View? = null
    /**
     * Reassigned by applyThemeKeyboard, by each of applyThemeOne through applyThemeFive and by
     * applyBackground. The shift logic, the layout switches in onKey and applyKeyIcons all act on
     * whatever view this holds at that moment.
     */
    var keyboardView: KeyboardView? = null
    @JvmField var inputEditText: CutCopyPasteEditText? = null
    @JvmField var textBuffer: StringBuilder = StringBuilder()
    /**
     * Mirrors the panel edit text. onKey and deleteLastChar change this builder and then rewrite
     * the whole field from it, and selection deletes reuse the field's indices on it, so the two
     * must hold the same text.
     */
    var composingText: StringBuilder = StringBuilder()
    @JvmField var emptyText: String = ""
    var tamilKeyboard: Keyboard? = null
    var numericKeyboard: Keyboard? = null
    var symbolsKeyboard: Keyboard? = null
    var qwertyKeyboard: Keyboard? = null
    var tamilShiftKeyboard: Keyboard? = null
    var qwertyShiftKeyboard: Keyboard? = null
    /**
     * shiftOn flips on every Shift tap and is cleared after a one-shot capital letter. shiftLocked
     * is set only by a double tap on the QWERTY layout, and while it is set every letter is
     * upper-cased.
     */
    var shiftOn = false
    var shiftLocked = false
    /**
     * Counts Shift taps made within the 200 ms window; the delayed handler in onKey reads it and
     * then resets it to 0.
     */
    var shiftTapCount = 0
    var speechRecognizer: SpeechRecognizer? = null
    var speechIntent: Intent? = null
    var bottomLayout: LinearLayout? = null
    var keyboardRoot: RelativeLayout? = null
    var parentLayout: RelativeLayout? = null
    var lottieView: LottieAnimationView? = null
    var emojiButton: ImageView? = null
    var micButton: ImageView? = null
    var backButton: ImageView? = null
    var galleryButton: ImageView? = null
    var backgroundButton: ImageView? = null
    var themeButton: ImageView? = null
    var settingButton: ImageView? = null
    var backThemeButton: ImageView? = null
    var themesLayout: LinearLayout? = null
    var themesRecycler: RecyclerView? = null
    var themeAdapter: ThemeAdapter? = null
    var itemsLayout: ConstraintLayout? = null
    var llLayout: ConstraintLayout? = null
    var translationButton: ImageView? = null
    var translatorLayout: ConstraintLayout? = null
    var backTranslationButton: ImageView? = null
    var okButton: ImageView? = null
    var swapButton: ImageView? = null
    var rightSpinner: Spinner? = null
    var leftSpinner: Spinner? = null
    lateinit var country: Array<String>
    lateinit var country_code: Array<String>
    var keyConstants: ReservedPlaceholder = ReservedPlaceholder()
    /**
     * Injected through Koin; in the shown code it is touched only by openActivity, which sets
     * isAdShown before it opens MainActivity.
     */
    val lazyValue: SettingsManager by inject()
    var pendingText: String?= null
    var languageTag:String?= null
    var pendingCount = 0
    @JvmField var loader:l_2 ?= null
    /**
     * Raised by one for each space typed into the host while the "checkspace" preference is on,
     * just before a PendingPunctuationCommitter is posted for that space.
     */
    @JvmField var spaceCount = 0
    @JvmField var inputConnection: InputConnection?= null
    var modeIndex=0
    var backgroundUriString:String ?= null
    var preferences: SharedPreferences? = null
    var backgroundUri: Uri? = null
    var useGalleryImage = false
    var fromBackground = false
    var fromTheme = false
    var backgroundPosition = 0
    var themePosition = 0
    /**
     * Set in onCreateInputView from the stored image path. applyBackground draws it instead of the
     * resource background whenever useGalleryImage is true.
     */
    lateinit var  backgroundDrawable: BitmapDrawable
    var activityPosition = 0
    lateinit var defaultDrawable: BitmapDrawable
    /**
     * The five preview images given to ThemeAdapter; the adapter positions 0 to 4 that
     * onThemeSelected handles map to applyThemeOne through applyThemeFive in this order.
     */
    var themeIcons = intArrayOf(
        R.drawable.clay_white,
        R.drawable.orangekeyboard,
        R.drawable.bluekeyboard,
        R.drawable.blackkeyboard,
        R.drawable.greykeyboard
    )
    /**
     * Time of the last accepted openActivity request, in elapsedRealtime milliseconds, which keeps
     * counting across wall-clock changes.
     */
    var lastClickTime = 0L
    var adContainer:FrameLayout ?= null
    var nativeAdContainer: FrameLayout? = null
    var shimmerView:ShimmerFrameLayout ?= null
    var mainFrame:FrameLayout?= null
    /**
     * Codes 1 to 4 open the image import, background, theme and main activities. Before AppClass
     * is initialized, any code is passed to SplashScreenActivity as the "activityAddress" extra,
     * with no debounce. Each of codes 1 to 4 is dropped if it comes within 1000 ms of the last
     * accepted one: after an accepted open at 5000, a tap at 5600 (600 ms later) returns and one
     * at 6100 goes through. Any other code returns without starting anything.
     */
    fun openActivity(i: Int) {
        if (!AppClass.isInitialized) {
            val inten = Intent(applicationContext, SplashScreenActivity::class.java)
            inten.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            inten.putExtra("activityAddress", i)
            startActivity(inten)
        } else {
            val intent:Intent
            when (i) {
                1 -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    intent = Intent(
                        this,
                        ImportImageActivity::class.java
                    )
                }
                2 -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    intent = Intent(
                        this,
                        BackgroundActivity::class.java
                    )
                }
                3 -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    intent = Intent(
                        this,
                        ThemeActivity::class.java
                    )
                }
                4 -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    lazyValue.isAdShown = true
                    intent = Intent(
                        this,
                        MainActivity::class.java
                    )
                }
                else -> return
            }
            // A Service context has no task of its own, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }
    companion object {
        @JvmField
        val NO_FLAG = 0

        @JvmStatic
        fun runManualRequest(service:TamilKeyboardService, text: String?, langTag: String?, mode: String?) {
            val call =ApiRepository(service)
            call.execute("manual", text!!, mode!!, langTag!!)
            call.resultListener=TranslationResultListener(service)

        }

    }
    /**
     * Sets deleteIcon on every delete key and enterIcon on every key whose first code is 10 (Enter).
     * invalidateKey takes indices into the keyboard keyboardView currently shows, so icons set on
     * another keyboard appear only once it is displayed.
     */
    fun applyKeyIcons(deleteIcon: Int, enterIcon: Int, keyboard: Keyboard) {
        val keys = keyboard.keys
        val keyCount = keys.size

        for (index in 0 until keyCount) {
            if (keys[index].codes[0] == Keyboard.KEYCODE_DELETE) {
                keys[index].icon = resources.getDrawable(deleteIcon, null)
                keyboardView!!.invalidateKey(index)
            } else if (keys[index].codes[0] == 10) {
                keys[index].icon = resources.getDrawable(enterIcon, null)
                keyboardView!!.invalidateKey(index)


            }
        }

    }
    override fun onCreateInputView(): View {

        // Inflated with a null parent; the system, or setInputView in onStartInputView, attaches
        // the returned root.
        keyboardRoot = layoutInflater.inflate(R.layout.keyboard, null) as RelativeLayout
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard01)
        // Each layout is parsed once per inflation. These Keyboard objects are shared by every
        // themed view, so icons set on one view's keyboard show up wherever that keyboard is
        // shown.
        tamilKeyboard = Keyboard(this, R.xml.tamil_layout)
        numericKeyboard = Keyboard(this, R.xml.numeric)
        qwertyKeyboard = Keyboard(this, R.xml.qwerty)
        tamilShiftKeyboard = Keyboard(this, R.xml.tamil_shift)
        symbolsKeyboard = Keyboard(this, R.xml.numeric_shift_symbols)
        qwertyShiftKeyboard = Keyboard(this, R.xml.qwerty_shift)

        // keyboard01 with the Tamil layout is the default. The background or theme restored at the
        // end of this method may replace it with another view.
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)

        emojiButton = keyboardRoot?.findViewById(R.id.emoji_button)
        galleryButton = keyboardRoot?.findViewById(R.id.gallery_btn)
        backgroundButton = keyboardRoot?.findViewById(R.id.background_btn)
        micButton = keyboardRoot?.findViewById(R.id.mic_button)
        backButton = keyboardRoot?.findViewById(R.id.back)
        mainFrame = keyboardRoot?.findViewById(R.id.main_fram)
        adContainer = keyboardRoot?.findViewById(R.id.adContainerView)
        nativeAdContainer = keyboardRoot?.findViewById(R.id.adContainerView_native_ad)
        shimmerView = keyboardRoot?.findViewById(R.id.shimmer_view_containers)
        parentLayout = keyboardRoot?.findViewById(R.id.parent_layout)
        bottomLayout = keyboardRoot?.findViewById(R.id.bottom_linear_layout)
        lottieView = keyboardRoot?.findViewById(R.id.animation)
        themeButton=keyboardRoot?.findViewById(R.id.theme_button)
        settingButton=keyboardRoot?.findViewById(R.id.setting_button)
        itemsLayout=keyboardRoot?.findViewById(R.id.items_layout)
        llLayout=keyboardRoot?.findViewById(R.id.LL)
        inputEditText = keyboardRoot?.findViewById(R.id.et_text)
        themesLayout=keyboardRoot?.findViewById(R.id.themesLayout)
        backThemeButton=keyboardRoot?.findViewById(R.id.backTheme)
        themesRecycler=keyboardRoot?.findViewById(R.id.recyclerThemes)
        translationButton=keyboardRoot?.findViewById(R.id.text_translation_button)
        translatorLayout=keyboardRoot?.findViewById(R.id.translator_items_layout)
        backTranslationButton=keyboardRoot?.findViewById(R.id.backBtn)
        okButton=keyboardRoot?.findViewById(R.id.ok_btn)
        swapButton=keyboardRoot?.findViewById(R.id.swapBtn)
        leftSpinner=keyboardRoot?.findViewById(R.id.leftSpinner)
        rightSpinner=keyboardRoot?.findViewById(R.id.rightSpinner)
        // Stores the chosen position in the "pos" preference file and reads it back. apply()
        // updates the in-memory value at once, so the value read equals the one just written. Only
        // positions 0 to 4 have a branch; any other position hides and then shows the same view
        // again.
        themeAdapter=ThemeAdapter(applicationContext,themeIcons,object:ThemeAdapter.ThemeSelectListener{
            override fun onThemeSelected(position: Int) {
                val gt =
                    getSharedPreferences("pos", Context.MODE_PRIVATE)
                val editor =gt.edit()
                editor.putInt("pos", position)
                editor.apply()
                activityPosition = gt.getInt("pos", 0)
                // The theme views lie on top of each other: only the chosen one may show.
                keyboardView?.visibility = View.GONE
                when(activityPosition){
                    0 -> {
                        applyThemeOne()
                    }
                    1->{
                        applyThemeTwo()
                    }
                    2 -> {
                        applyThemeThree()
                    }
                    3 -> {
                        applyThemeFour()
                    }
                    4->{
                        applyThemeFive()
                    }
                }
                // keyboardView now refers to the newly chosen view, so this shows that one while
                // the previous view stays GONE.
                keyboardView?.visibility = View.VISIBLE

            }
        })
        themesRecycler!!.layoutManager=LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        themesRecycler!!.adapter = themeAdapter



        lottieView!!.setAnimation("mic_animation.json")
        lottieView!!.playAnimation()
        // Loops the mic animation for as long as the view is attached.
        lottieView!!.repeatCount=ValueAnimator.INFINITE

        // The buttons share one listener type, built with this service and a different integer for
        // each button.
        emojiButton?.setOnClickListener(KeyboardClickListener(5, this))
        galleryButton?.setOnClickListener(KeyboardClickListener(6, this))
        backgroundButton?.setOnClickListener(KeyboardClickListener(7, this))
        micButton?.setOnClickListener(KeyboardClickListener(8, this))
        backButton?.setOnClickListener(KeyboardClickListener(9, this))
        themeButton!!.setOnClickListener(KeyboardClickListener(11, this))
        settingButton?.setOnClickListener(KeyboardClickListener(12, this))
        backThemeButton?.setOnClickListener(KeyboardClickListener(0, this))
        translationButton?.setOnClickListener(KeyboardClickListener(1, this))
        backTranslationButton?.setOnClickListener(KeyboardClickListener(2, this))
        okButton?.setOnClickListener(KeyboardClickListener(3, this))

        inputEditText?.setOnTouchListener(EditTextTouchListener(this))
        swapButton?.setOnClickListener(KeyboardClickListener(4, this))

        val res = resources
        // Copies the raw language resource into memory one byte at a time. If an IOException
        // occurs, the bytes read so far are still parsed below.
        val inar = res.openRawResource(R.raw.languages)
        var byte: Int
        val outar = ByteArrayOutputStream()
        try {
            while (inar.read().also { byte = it } != -1) {
                outar.write(byte)
            }
            inar.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.v("Text Data", outar.toString())
        try {
            // The JSON must be an array of objects, each with "name" and "code". country and
            // country_code are parallel arrays, so index i in one matches index i in the other. If
            // an entry lacks a key, the remaining slots stay "". If the array itself fails to
            // parse, country is never assigned and the spinner setup below fails inside its own
            // try.
            val jasonobj = JSONArray(outar.toString())
            country = Array(jasonobj.length()) { "" }
            country_code = Array(jasonobj.length()) { "" }
            for (i in 0 until jasonobj.length()) {
                val obj = jasonobj.getJSONObject(i)
                val spinNemesis = obj.getString("name")
                val spinCode = obj.getString("code")
                Log.d("***name", spinNemesis)
                country[i] = spinNemesis
                country_code[i] = spinCode
            }
        } catch (je: Exception) {
            je.printStackTrace()
        }
        try {
            val gamesForSpinner = ArrayAdapter(
                this, android.R.layout.simple_spinner_item,
                country
            )

            // Drop down layout style - list view with radio button
            gamesForSpinner
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // attaching data adapter to spinner
            leftSpinner!!.adapter = gamesForSpinner
            // Preselects entry 55 of country for the left spinner; the right one starts at entry
            // 14. Both listeners are attached after the initial selection is set.
            leftSpinner!!.setSelection(55)

            leftSpinner!!.onItemSelectedListener = SourceSpinnerListener(this)
        } catch (e: Exception) {
        }
        try {

            val gamesForSpinner =ArrayAdapter(
                this, android.R.layout.simple_spinner_item,
                country
            )

            // Drop down layout style - list view with radio button
            gamesForSpinner
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // attaching data adapter to spinner
            rightSpinner!!.adapter = gamesForSpinner
            rightSpinner!!.setSelection(14)

            rightSpinner!!.onItemSelectedListener = TargetSpinnerListener(this)
        } catch (e: Exception){

        }
        inputEditText?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.CutCopyPasteListener {
            // Each runs after its action, so the mirror takes the field's text as it now stands.
            override fun onCut() {
                composingText.setLength(0)
                composingText.append(inputEditText?.text.toString())
            }
            override fun onCopy() {
                composingText.setLength(0)
                composingText.append(inputEditText?.text.toString())
            }

            // Unlike cut and copy, paste also writes the mirror back into the field, so the field
            // and composingText end up holding the same text.
            override fun onPaste() {
                composingText.setLength(0)
                composingText.append(inputEditText?.text.toString())
                inputEditText?.setText(composingText)
            }
        })
        // The keys "URi", "galleryImage", "backgroundPosition", "fromBackground", "themePosition"
        // and "FromTheme" must match, letter case included, what the writers of "sharepref" use,
        // or the defaults apply.
        preferences = getSharedPreferences("sharepref", Context.MODE_PRIVATE)
        backgroundUriString = preferences?.getString("URi", "").toString()
        Log.d("test3",backgroundUriString!!)
        useGalleryImage = preferences!!.getBoolean("galleryImage", false)
        backgroundUri = Uri.parse(backgroundUriString)
        Log.d("test3", backgroundUri.toString())
        backgroundPosition = preferences!!.getInt("backgroundPosition", 0)
        fromBackground = preferences!!.getBoolean("fromBackground", false)
        themePosition = preferences!!.getInt("themePosition", 0)
        fromTheme = preferences!!.getBoolean("FromTheme", false)

        updateThemeButtonVisibility()
        updateEmojiVisibility()
        updateMicVisibility()
        // decodeFile returns null when the path does not decode to an image; the BitmapDrawable
        // then holds no bitmap.
        val backgroundBitmap = BitmapFactory.decodeFile(backgroundUriString)
        backgroundDrawable = BitmapDrawable(resources, backgroundBitmap)
        Log.d("test3", backgroundDrawable.toString())
        val defaultBitmap = BitmapFactory.decodeFile(null)
        defaultDrawable = BitmapDrawable(resources, defaultBitmap)
        Log.d("test3", defaultDrawable.toString())
        // Because useGalleryImage is true here, applyBackground draws backgroundDrawable, and the
        // blackkeyboard resource passed in is not used.
        if (useGalleryImage){
            applyBackground(R.id.backgroundKeyboard,
                R.drawable.blackkeyboard,
                R.color.keybg, R.color.itembg)
        }
        // Runs after the gallery step, so when both flags are set this background replaces the
        // view chosen above.
        if (fromBackground){
            Log.d("test1", "Clicked2")
            // Positions 0 to 8 select background1 to background9. Any other value, including 9 or
            // a negative number, falls to background10.
            when(backgroundPosition){
                0->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background1,
                        R.color.keybg, R.color.itembg)
                }
                1->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background2,
                        R.color.keybg, R.color.itembg)
                }
                2->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background3,
                        R.color.keybg, R.color.itembg)
                }
                3->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background4,
                        R.color.keybg, R.color.itembg)
                }
                4->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background5,
                        R.color.keybg, R.color.itembg)
                }
                5->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background6,
                        R.color.keybg, R.color.itembg)
                }
                6->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background7,
                        R.color.keybg, R.color.itembg)
                }
                7->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background8,
                        R.color.keybg, R.color.itembg)
                }
                8->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background9,
                        R.color.keybg, R.color.itembg)
                }
                else->{
                    applyBackground(R.id.backgroundKeyboard,
                        R.drawable.background10,
                        R.color.keybg, R.color.itembg)
                }
            }
        }
        // Runs last, so when fromTheme is set its view becomes keyboardView, whatever background
        // was applied before.
        if (fromTheme){
            // Positions 0 to 10 map to themes one to eleven; any other value selects theme twelve.
            when(themePosition){
                0->{
                    applyThemeOne()
                }
                1 -> {
                    applyThemeTwo()
                }
                2->{
                    applyThemeThree()
                }
                3->{
                    applyThemeFour()
                }
                4 -> {
                    applyThemeFive()
                }
                5->{
                    applyThemeSix()
                }
                6->{
                    applyThemeSeven()
                }
                7 -> {
                    applyThemeEight()
                }
                8->{
                    applyThemeNine()
                }
                9->{
                    applyThemeTen()
                }
                10 -> {
                    applyThemeEleven()
                }
                else->{
                    applyThemeTwelve()
                }
            }
        }
        return keyboardRoot!!
    }

    private fun applyThemeTwelve() {
        applyThemeKeyboard(
            R.id.keyboard012, R.color.kb_012,
            R.drawable.ic_th_ten_close, R.drawable.ic_theme_12_enter
        )
    }

    private fun applyThemeEleven() {
        applyThemeKeyboard(
            R.id.keyboard011, R.color.kb_011,
            R.drawable.ic_th_ten_close, R.drawable.ic_theme_11_enter
        )
    }
/**
 * Makes the given layout view current, puts the Tamil layout on it, makes this service its
 * listener, colors itemsLayout and sets that theme's Delete and Enter icons. It changes no
 * visibility; callers show or hide the views. Themes six to twelve go through here; themes one to
 * five repeat the same steps inline.
 */
private fun applyThemeKeyboard(keyboardId: Int, background: Int, closeIcon: Int, enterIcon: Int) {
    keyboardView = keyboardRoot?.findViewById(keyboardId)
    keyboardView?.keyboard = tamilKeyboard
    keyboardView?.setOnKeyboardActionListener(this)
    itemsLayout!!.setBackgroundResource(background)
    // keyboardView already shows this keyboard at this point, so the invalidateKey calls inside
    // applyKeyIcons redraw the new icons at once.
    keyboardView?.let { applyKeyIcons(closeIcon, enterIcon, it.keyboard) }
}
    private fun applyThemeTen() {
        applyThemeKeyboard(
            R.id.keyboard010, R.color.kb_010,
            R.drawable.ic_th_three_close, R.drawable.ic_theme_10_enter
        )
    }

    private fun applyThemeNine() {
        applyThemeKeyboard(
            R.id.keyboard09, R.color.kb_09,
            R.drawable.ic_th_three_close, R.drawable.ic_theme_9_enter
        )
    }

    private fun applyThemeEight() {
        applyThemeKeyboard(
            R.id.keyboard08, R.color.kb_08,
            R.drawable.ic_th_three_close, R.drawable.ic_theme_8_enter
        )
    }

    private fun applyThemeSeven() {
        applyThemeKeyboard(
            R.id.keyboard07, R.color.kb_07,
            R.drawable.ic_th_three_close, R.drawable.ic_theme_7_enter
        )
    }

    private fun applyThemeSix() {
        applyThemeKeyboard(
            R.id.keyboard06, R.color.kb_06,
            R.drawable.ic_th_three_close, R.drawable.ic_theme_6_enter
        )
    }
    /**
     * Handles one key press from the current KeyboardView. Characters go to the host through
     * currentInputConnection while inputEditText is not focusable, and into composingText and the
     * field otherwise. Every press, layout switches included, ends with the sound and vibration
     * checks at the bottom.
     */
    override fun onKey(i: Int, ints: IntArray?) {

        val ic = currentInputConnection
        when (i) {
            Keyboard.KEYCODE_DELETE -> {
                // Deletes the selected range from composingText using the field's selection
                // indices, which is correct only while the mirror holds exactly the field's text;
                // the field is then rewritten from the mirror.
                if (inputEditText!!.hasSelection()) {
                    val selectionStart: Int = inputEditText!!.selectionStart
                    val selectionEnd: Int = inputEditText!!.selectionEnd
                    val selectedText: String = inputEditText!!.text.toString().substring(selectionStart, selectionEnd)
                    composingText.delete(selectionStart, selectionEnd)
                    inputEditText!!.setText(composingText)
                    Log.d("asdsadas", selectedText)
                } else
                deleteLastChar()}
            // Enter is always sent to the host as a key-down and key-up pair, even while the panel
            // field is focusable.
            10 -> {
                currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            }
            // Each tap posts its own 200 ms check. The first check to run sees every tap made so
            // far and resets the count; the later checks then see 0, match no branch and do
            // nothing. Two taps on QWERTY give count 2: the first branch locks the shifted layout,
            // and shiftOn, flipped twice, is back where it was. Three taps give count 3, which
            // keeps plain QWERTY unlocked. A single tap takes the last branch from any layout,
            // Tamil included.
            Keyboard.KEYCODE_SHIFT -> {
                this.shiftOn = !this.shiftOn
                shiftTapCount++

                // Single and double shift taps are told apart after a short delay
                Handler().postDelayed({
                    when {
                        shiftTapCount == 2 && keyboardView!!.keyboard == qwertyKeyboard && shiftTapCount % 2 == 0 -> {
                                keyboardView!!.keyboard = qwertyShiftKeyboard
                                qwertyShiftKeyboard?.let { this.applyThemeIcons(it) }
                                this.shiftLocked = true
                            }

                        keyboardView!!.keyboard == qwertyKeyboard && shiftTapCount % 2 != 0 && shiftTapCount > 1 -> {
                                keyboardView!!.keyboard = qwertyKeyboard
                                qwertyKeyboard?.let { this.applyThemeIcons(it) }
                                this.shiftLocked = false
                            }

                        shiftTapCount == 2 && keyboardView!!.keyboard == qwertyShiftKeyboard && shiftTapCount % 2 == 0 -> {
                                keyboardView!!.keyboard = qwertyKeyboard
                                qwertyKeyboard?.let { this.applyThemeIcons(it) }
                                this.shiftLocked = false
                            }

                        // Any tap on a locked shifted layout that is not the exact double tap
                        // handled above unlocks it, clears shiftOn and returns to plain QWERTY.
                        shiftTapCount >= 1 && keyboardView!!.keyboard == qwertyShiftKeyboard && shiftLocked -> {
                                this.shiftOn = false
                                Log.d("capa", "" + shiftOn.toString())
                                keyboardView!!.keyboard = qwertyKeyboard
                                qwertyKeyboard?.let { this.applyThemeIcons(it) }
                                this.shiftLocked = false
                            }

                        // Count 1 after toggling: shiftOn true shows qwertyShiftKeyboard and false
                        // shows qwertyKeyboard. The Tamil shift layout's shifted flag is synced as
                        // well.
                        shiftTapCount == 1 -> {
                                this.shiftLocked = false

                                if (!this.shiftOn) {
                                    keyboardView!!.keyboard = qwertyKeyboard
                                    qwertyKeyboard?.let { this.applyThemeIcons(it) }
                                } else {
                                    keyboardView!!.keyboard = qwertyShiftKeyboard
                                    qwertyShiftKeyboard?.let { this.applyThemeIcons(it) }
                                }

                                tamilShiftKeyboard?.setShifted(this.shiftOn)
                            }
                    }

                    this.shiftTapCount = 0
                },200)
            }

            // These codes only swap the layout on the current view. Among them, only the -786
            // branch also reapplies the theme icons; the others show whatever icons their Keyboard
            // object already carries.
            Keyboard.KEYCODE_MODE_CHANGE -> keyboardView?.keyboard = numericKeyboard

            -111 -> keyboardView?.keyboard = symbolsKeyboard

            -99 -> keyboardView?.keyboard = tamilKeyboard

            -999 -> keyboardView?.keyboard = qwertyKeyboard

            -886 -> {
                keyboardView?.keyboard = tamilKeyboard
            }

            -94 -> keyboardView?.keyboard = qwertyKeyboard

            -786 -> {
                keyboardView?.keyboard = qwertyKeyboard
                qwertyKeyboard?.let { this.applyThemeIcons(it) }
            }
            2630 -> keyboardView?.keyboard = tamilShiftKeyboard

            -4900 -> keyboardView?.keyboard = qwertyShiftKeyboard
            32 -> {
                // Host path: with "checkspace" on (the default), the space is counted and handed,
                // together with the connection captured now, to a PendingPunctuationCommitter that
                // runs after 200 ms. With it off, a single space is committed at once.
                if (!inputEditText!!.isFocusable) {
                    val spaceChecker = preferences!!.getBoolean("checkspace", true)
                    if (spaceChecker) {
                        spaceCount++
                        Handler().postDelayed(PendingPunctuationCommitter(this, ic), 200)
                    }else {
                        ic.commitText(" ", 1)
                    }

                } else {
                    // Panel path: appends the space to the mirror, rewrites the field and puts the
                    // cursor at the end.
                    composingText.append(" ")
                    inputEditText?.setText(composingText.toString())
                    inputEditText!!.setSelection(composingText.length)
                }

            }

            else -> {

                // The key code becomes one Char; toUpperCase leaves characters other than letters
                // unchanged, so digits and symbols pass through the shift cases as typed.
                val code = i.toChar()

                if (!inputEditText!!.isFocusable) {
                    // One-shot shift: with shiftOn set and no lock, a letter is committed in upper
                    // case, the view returns to qwertyKeyboard and shiftOn is cleared. After one
                    // Shift tap, typing "a" commits "A" and the next "a" commits "a". While shift
                    // is locked, every character is upper-cased and the layout stays as it is.
                    if (Character.isLetter(code) && this.shiftOn && !this.shiftLocked) {
                        ic.commitText(Character.toUpperCase(code).toString(), 1)
                        keyboardView?.keyboard = qwertyKeyboard
                        this.shiftOn = !this.shiftOn
                        Log.d("shifta", "u_L")
                    }else {
                        if (!this.shiftLocked) {
                            ic.commitText(code.toString(), 1)
                            Log.d("shifta", "normal")
                        } else
                            ic.commitText(Character.toUpperCase(code).toString(), 1)
                    }
                }
                else {
                    // else it's editText
                    if (Character.isLetter(code) && this.shiftOn && !this.shiftLocked) {
                        val uppercaseChar = Character.toUpperCase(code)

                        composingText.append(uppercaseChar)
                        inputEditText?.setText(composingText.toString())
                        inputEditText?.setCursorVisible(true)
                        inputEditText?.setSelection(composingText.length)
                        keyboardView?.keyboard = qwertyKeyboard
                        this.shiftOn = !this.shiftOn
                        Log.d("shifta", "u_L")
                    }else {
                        if (!this.shiftLocked) {
                            Log.d("shifta", inputEditText!!.isFocusable.toString())
                            composingText.append(code)
                            inputEditText?.setText(composingText.toString())
                            inputEditText?.setCursorVisible(true)
                            inputEditText?.setSelection(composingText.length)
                        } else {
                            val uppercaseChar = Character.toUpperCase(code)
                            composingText.append(uppercaseChar)
                            inputEditText?.setText(composingText.toString())
                            inputEditText?.setCursorVisible(true)
                            inputEditText?.setSelection(composingText.length)
                        }
                    }
                }
            }
        }
        // The preferences are read again on each press, so a change in settings takes effect at
        // the next key. The click plays at volume 0.5 and the vibration lasts 100 ms; both default
        // to on.
        val checkkey = preferences!!.getBoolean("checksound", true)
        Log.d("show", checkkey.toString())
        if (checkkey) {
            val mgr = getSystemService(AUDIO_SERVICE) as AudioManager
            mgr.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f)
        }
        val checkVibration = preferences!!.getBoolean("checkvibration", true)
        Log.d("show", checkVibration.toString())
        if (checkVibration) {
            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(100)
        }
    }


    override fun onText(charSequence: CharSequence?) {

    }

    override fun swipeLeft() {

    }

    override fun swipeRight() {

    }

    override fun swipeDown() {

    }

    override fun swipeUp() {

    }


    /**
     * Runs each time the panel starts on a field. It needs keyboardView from an earlier inflation,
     * because the first line acts on the old view before onCreateInputView builds a new panel,
     * with fresh views and keyboards and preferences read again, and setInputView installs it. The
     * rest resets the panel to typing mode.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        keyboardView!!.keyboard = tamilKeyboard
        setInputView(onCreateInputView())
        bottomLayout!!.visibility = View.GONE
        keyboardView!!.visibility = View.VISIBLE
        // false routes keys to the host field, as the else branch in onKey shows. The new panel
        // field is empty, so its mirror is emptied too and Delete reaches the host field.
        inputEditText!!.isFocusable=false
        composingText.setLength(0)
        keyboardView?.isPreviewEnabled = false
        translatorLayout!!.visibility = View.GONE
        itemsLayout!!.visibility = View.VISIBLE
        // The host editor's package name decides whether the ad frame may show.
        val name = currentInputEditorInfo.packageName

        // The ad frame stays hidden inside these apps
        when (name) {
            "com/store/search",
            "com.google.android.youtube",
            "com.google.android.googlequicksearchbox",
            "com.allania.voicetyping.keyboard.speechtotext.converter",
            "com.android.vending",
            "com.google.android.gm",
            "com.google.android.apps.maps",
            "com.android.chrome",
            "com.google.android.apps.youtube.kids",
            "com.google.android.apps.translate",
            "com.google.android.talk" -> {
            mainFrame?.visibility = View.GONE
            updateThemeButtonVisibility()
            updateEmojiVisibility()
            updateMicVisibility()


        }
            else -> {
            // canShowAds is given this service as its context. When it allows ads, the frame and
            // shimmer are shown, and a native ad loader is built with the keyboard ad unit id,
            // muted video options, the layout keyboard_native_ad and the shimmer-hiding callback.
            if (MainActivity().canShowAds(this) == true){
                mainFrame?.visibility = View.VISIBLE
                val parentFrameLayout = nativeAdContainer
                if (parentFrameLayout != null){
                    val shimmer = shimmerView
                    if (shimmer != null) {
                    val adFrame = adContainer
                    shimmer.startShimmer()
                    shimmer.visibility = View.VISIBLE
                    if (MainActivity().canShowAds(this) == true) {
                       if (adFrame!=null){
                          val bannerHolder = BannerHolder(this, adFrame)
                           val adLoadListener = ShimmerHideCallback(this, parentFrameLayout, R.layout.keyboard_native_ad, shimmer)
                           val loadFailLogger: AdLoadFailLogger = AdLoadFailLogger.INSTANCE
                           val holderContext = bannerHolder.context
                           val builder = AdLoader.Builder(holderContext, holderContext.resources.getString(R.string.admob_keyboard_native_ad_id))
                           builder.forNativeAd(DetailedAdLoadedListener(bannerHolder, R.layout.keyboard_native_ad, parentFrameLayout))
                           val videoOptionsBuilder = VideoOptions.Builder()
                           videoOptionsBuilder.setStartMuted(true)
                           val options: VideoOptions =videoOptionsBuilder.build()
                           val nativeAdOptionsBuilder = NativeAdOptions.Builder()
                           nativeAdOptionsBuilder.setAdChoicesPlacement(0)
                           nativeAdOptionsBuilder.setVideoOptions(options)
                           val nativeAdOptions: NativeAdOptions = nativeAdOptionsBuilder.build()
                           builder.withNativeAdOptions(nativeAdOptions)
                           builder.withAdListener(BannerAdLoader(bannerHolder, loadFailLogger, adLoadListener))
                           builder.withNativeAdOptions(nativeAdOptions)
                           val adLoader: AdLoader = builder.build()
                           val requestBuilder: mo2 = mo2()
                           requestBuilder.d.add("YOUR_TEST_DEVICE_ID")
                           val adRequest: jo2 = jo2(requestBuilder)
                           // A RemoteException while sending the request is caught and logged
                           // here, so it never reaches the input method lifecycle.
                           try {
                               adLoader.loader.s1(cl2.a(adLoader.context, adRequest))
                           } catch (ignored: RemoteException) {
                               f_2.O1("Failed to load ad.", ignored)
                           }
                       }


                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(NoOpRunnable.INSTANCE, 3000)
                    }
                    }
                }
            }
            else{
                mainFrame?.visibility = View.GONE
            }
            // Reapplies the emoji, mic and theme button settings after the ad decision, as the
            // listed-package branch does too.
            updateThemeButtonVisibility()
            updateEmojiVisibility()
            updateMicVisibility()
        }
        }
    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onPress(primaryCode: Int) {

    }

    override fun onRelease(primaryCode: Int) {

    }

    override fun onBeginningOfSpeech() {

    }

    override fun onEndOfSpeech() {
        // Speech has ended, so the mic button gets its idle icon back.
        micButton!!.setImageResource(R.drawable.ic_keyboard_mic)

    }

    override fun onError(error: Int) {
        micButton!!.setImageResource(R.drawable.ic_keyboard_mic)
    }

    /**
     * Commits the first recognition result, followed by one space, to the host and keeps that
     * connection in inputConnection. A null bundle or a missing list makes the cast throw, and an
     * empty list makes the index [0] throw. Afterwards the keyboard is shown again and
     * bottomLayout is hidden.
     */
    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) as ArrayList<String>
        val  result = " ${results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!![0]}"
        val vResponce = matches[0]
        Log.d("***result","$vResponce")
        if (result.isNotEmpty()) {
            inputConnection = currentInputConnection
            inputConnection!!.commitText("$vResponce ", 1)
        }

        keyboardView!!.visibility = View.VISIBLE
        bottomLayout!!.visibility = View.GONE

    }

    override fun onPartialResults(partialResults: Bundle?) {

    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onReadyForSpeech(params: Bundle?) {

    }

    /**
     * The same steps as applyThemeKeyboard, applied inline to the view keyboard03 with color
     * kb_03; applyThemeOne, applyThemeTwo, applyThemeFour and applyThemeFive follow the same
     * pattern with their own view, color and icons.
     */
    fun applyThemeThree() {
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard03)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)
        itemsLayout!!.setBackgroundResource(R.color.kb_03)
        keyboardView?.let { applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_3_enter, it.keyboard) }
}
    fun applyThemeFive() {
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard05)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)
        itemsLayout!!.setBackgroundResource(R.color.kb_05)
        keyboardView?.let { applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_5_enter, it.keyboard) }

    }
    fun applyThemeFour() {
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard04)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)
        itemsLayout!!.setBackgroundResource(R.color.kb_04)
        keyboardView?.let { applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_4_enter, it.keyboard) }
    }
    fun applyThemeTwo() {
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard02)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)
        itemsLayout!!.setBackgroundResource(R.color.kb_02)
        keyboardView?.let { applyKeyIcons(R.drawable.ic_th_one_close, R.drawable.ic_theme_two_enter, it.keyboard) }
    }
    /**
     * The only inline theme that reaches itemsLayout through a safe call; the others assert it is
     * non-null.
     */
    fun applyThemeOne() {
        keyboardView = keyboardRoot?.findViewById(R.id.keyboard01)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.setOnKeyboardActionListener(this)
        itemsLayout?.setBackgroundResource(R.color.kb_001)
        keyboardView?.let { applyKeyIcons(R.drawable.ic_theme_one_cross, R.drawable.ic_theme_one_btn, it.keyboard) }
    }

    /**
     * Makes the given view current with the Tamil layout and key previews off. It draws the
     * gallery image when useGalleryImage is set and backgroundResId otherwise, gives itemsLayout,
     * translatorLayout and themesLayout the same color, hides the theme picker and shows the item
     * rows. It also colors the navigation bar of the input method's window. It sets no key icons,
     * so the shared Keyboard keeps whatever icons it already had.
     */
    fun applyBackground(keyboardId: Int, backgroundResId: Int, navigationBarColor: Int, itemsLayoutBackgroundColor: Int) {
        keyboardView = keyboardRoot!!.findViewById(keyboardId)
        keyboardView?.keyboard = tamilKeyboard
        keyboardView?.isPreviewEnabled = false
        if(useGalleryImage){
            keyboardView?.setBackgroundDrawable(backgroundDrawable)
        }else {
            keyboardView?.setBackgroundResource(backgroundResId)
        }
        itemsLayout?.setBackgroundResource(itemsLayoutBackgroundColor)
        translatorLayout?.setBackgroundResource(itemsLayoutBackgroundColor)
        themesLayout?.visibility = View.GONE
        itemsLayout?.visibility = View.VISIBLE
        themesLayout?.setBackgroundResource(itemsLayoutBackgroundColor)
        llLayout!!.visibility = View.VISIBLE
        keyboardView?.setOnKeyboardActionListener(this)
        keyboardView?.visibility = View.VISIBLE
        // window is the input method's dialog, and window.window is the Window whose navigation
        // bar color is set.
        window.window!!.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
        keyboardView?.invalidateAllKeys()
    }

    /**
     * Sets on the given keyboard the same Delete and Enter icon pair that the saved theme position
     * uses elsewhere. This runs only when fromTheme is set, and positions above 11 get no icons,
     * whereas onCreateInputView maps such positions to theme twelve.
     */
    fun applyThemeIcons(qwerty: Keyboard){
        if (fromTheme){
            when(themePosition){
                0 ->{
                    applyKeyIcons(R.drawable.ic_theme_one_cross, R.drawable.ic_theme_one_btn,qwerty)
                }
                1 ->{
                    applyKeyIcons(R.drawable.ic_th_one_close, R.drawable.ic_theme_two_enter,qwerty)
                }
                2 ->{
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_3_enter,qwerty)
                }
                3 -> {
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_4_enter,qwerty)
                }
                4 -> {
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_5_enter,qwerty)
                }
                5-> {
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_6_enter,qwerty)
                }
                6 ->{
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_7_enter,qwerty)
                }
                7 ->{
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_8_enter,qwerty)
                }
                8 -> {
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_9_enter,qwerty)
                }
                9 -> {
                    applyKeyIcons(R.drawable.ic_th_three_close, R.drawable.ic_theme_10_enter,qwerty)
                }
                10-> {
                    applyKeyIcons(R.drawable.ic_th_ten_close, R.drawable.ic_theme_11_enter,qwerty)
                }
                11 ->{
                    applyKeyIcons(R.drawable.ic_th_ten_close, R.drawable.ic_theme_12_enter,qwerty)
                }
            }
           }
        }
    /**
     * The "checkemoji" preference defaults to true, so the button shows until it is turned off;
     * updateMicVisibility and updateThemeButtonVisibility follow the same rule with their own
     * keys.
     */
    fun updateEmojiVisibility() {
        val checkemoji: Boolean = preferences!!.getBoolean("checkemoji", true)
        Log.d("show", checkemoji.toString())
        if(checkemoji) {
            emojiButton?.visibility=View.VISIBLE
        }else if (!checkemoji) {
            emojiButton?.visibility=View.GONE
        }
    }
    fun updateMicVisibility() {
        val checkemoji: Boolean = preferences!!.getBoolean("checkmicrophone", true)
        Log.d("show", checkemoji.toString())
        if(checkemoji) {
            micButton?.visibility=View.VISIBLE
        }else if (!checkemoji) {
            micButton?.visibility=View.GONE
        }
    }
    /**
     * Mirror "abc" becomes "ab", and the field is rewritten with the cursor at the end. Mirror "a"
     * empties both the field and the mirror and commits an empty string to the host. Only when the
     * mirror is already empty is a Delete key-down and key-up sent to the host, so the Delete
     * press after the field has emptied acts on the host field.
     */
    fun deleteLastChar() {
        val lengthx = composingText.length
        if (lengthx > 1) {
            composingText.delete(lengthx - 1, lengthx)
            inputEditText!!.setText("")
            inputEditText!!.setText(composingText)
            //set cursor to end
            inputEditText!!.setSelection(composingText.length)
        } else if (lengthx > 0) {
            inputEditText!!.setText("")
            composingText.setLength(0)
            //set cursor to end
            inputEditText!!.setSelection(composingText.length)
            currentInputConnection.commitText("", 0)
        } else {
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
    }
    fun updateThemeButtonVisibility() {
        val checktheme: Boolean = preferences!!.getBoolean("checktheme", true)
        Log.d("show", checktheme.toString())
        if(checktheme) {
            themeButton?.visibility=View.VISIBLE
        }else if (!checktheme) {
            themeButton?.visibility=View.GONE
        }
    }

    /**
     * True only when there is an active network that reports itself both connected and available;
     * with no active network it returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManagerMy = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManagerMy.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
    }
}
