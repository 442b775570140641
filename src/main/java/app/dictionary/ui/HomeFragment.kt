/*
 * Home screen that opens the background, theme and image import screens, shows whether this app's
 * keyboard service is the system default, and offers a text field for trying the keyboard.
 * onViewCreated loads two native ads, wires every card to onClick, and picks the enable or disable
 * card from isTamilKeyboardDefault. onClick shares lastClickTime across all cards to ignore taps
 * within one second of the last accepted one. It also shares interstitialCounter across four
 * cards, so every second counted tap shows an interstitial. The test field is cleared whenever the
 * fragment pauses or stops.
 */
package app.dictionary.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.ads.AppOpenAdHolder
import app.ads.NativeAdHelper
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.EnableKeyboard
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ImportImageActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService

class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Set from the fragment arguments in onCreate; both stay null when no arguments were supplied.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Time of the last accepted card tap on the elapsedRealtime clock, shared by all cards. If a
     * tap is accepted at 5000 ms, a tap at 5600 ms on any card is ignored (600 < 1000), and one at
     * 6100 ms is accepted.
     */
    var lastClickTime: Long = 0
    /**
     * Counts accepted taps on the background, themes, gallery and font cards. At 2, an
     * interstitial is shown and the count resets to 0. Ignored taps and taps on the enable and
     * disable cards do not count.
     */
    var interstitialCounter: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onPause() {
        super.onPause()
        // The view still exists in onPause and onStop, since fragments destroy their view only
        // after onStop, so requireView does not throw here.
        requireView().findViewById<EditText>(R.id.testKeyboard).setText("")
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<EditText>(R.id.testKeyboard).setText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            NativeAdHelper(requireActivity()).loadAd(
                view.findViewById(R.id.shimmer_view_containers),
                view.findViewById(R.id.adFrameKeyboardSmall),
                R.layout.home_fragment_small_native,
                resources.getString(R.string.admob_native_ad_id)
            )
        }
        // A second native ad is requested through AppOpenAdHolder into its own shimmer and frame.
        activity?.let {
            val data = requireActivity()
            AppOpenAdHolder(data).requestNativeAd(
                view.findViewById(R.id.shimmer_view_containerss),
                view.findViewById(R.id.adFrameKeyboard),
                resources.getString(R.string.admob_native_ad_id)
            )
        }

        // All six cards share this fragment as their listener; onClick tells them apart by id.
        requireView().findViewById<CardView>(R.id.backgroundCardView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.themesCardView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.galleryCardView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.fontSettingCardview).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.disableCardView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.enableCardView).setOnClickListener(this)
        // The choice is made once, when the view is created, and exactly one of the two cards is
        // visible.
        if (isTamilKeyboardDefault()){
            requireView().findViewById<CardView>(R.id.disableCardView).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.enableCardView).visibility = View.GONE
        } else {
            requireView().findViewById<CardView>(R.id.disableCardView).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.enableCardView).visibility = View.VISIBLE
        }




        // Only the Enter key-down is consumed, after hiding the soft keyboard from this field's
        // window. The Enter key-up and every other key return false, so the field handles them as
        // usual.
        requireView().findViewById<EditText>(R.id.testKeyboard).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                context?.let { ctx ->
                    val imn = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    v?.let {
                        val binder = it.windowToken
                        imn.hideSoftInputFromWindow(binder, 0)
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * DEFAULT_INPUT_METHOD holds the current keyboard as a flattened package/class name. It is
     * parsed back into a ComponentName and compared with the one built for TamilKeyboardService in
     * this app's package. ComponentName equality checks both package and class, so any other
     * keyboard, or a missing or unparsable setting, gives false while the fragment has a context.
     */
    fun isTamilKeyboardDefault(): Boolean {
        val enabledInputMethod: String? = Settings.Secure.getString(context?.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val unflattenFromString: ComponentName? = if (enabledInputMethod != null) ComponentName.unflattenFromString(enabledInputMethod) else null
        val createPackageOrNull: ComponentName? = context?.let { ComponentName(it, TamilKeyboardService::class.java) }
        return createPackageOrNull == unflattenFromString
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Each branch first applies the shared one-second debounce, so only the first of two quick
     * taps on different cards goes through.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backgroundCardView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(Intent(context, BackgroundActivity::class.java))
                interstitialCounter++
                if (interstitialCounter == 2){
                    activity?.let { AdManager.getInstance().show(requireActivity()) }
                    interstitialCounter = 0
                }
            }
            R.id.themesCardView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(Intent(context, ThemeActivity::class.java))
                interstitialCounter++
                if (interstitialCounter == 2){
                    activity?.let { AdManager.getInstance().show(requireActivity()) }
                    interstitialCounter = 0
                }
            }
            R.id.galleryCardView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(Intent(context, ImportImageActivity::class.java))
                interstitialCounter++
                if (interstitialCounter == 2){
                    activity?.let { AdManager.getInstance().show(requireActivity()) }
                    interstitialCounter = 0
                }
            }
            R.id.fontSettingCardview -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The font card only shows a toast, but it still counts toward the interstitial.
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show()
                interstitialCounter++
                if (interstitialCounter == 2){
                    activity?.let { AdManager.getInstance().show(requireActivity()) }
                    interstitialCounter = 0
                }
            }
            // The default keyboard is checked again at tap time, because it may have changed since
            // the view was created. If this keyboard is still the default, the system keyboard
            // picker opens so the user can switch away; otherwise the enable screen opens. Neither
            // case counts toward the interstitial.
            R.id.disableCardView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (isTamilKeyboardDefault()) {
                    val imeManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imeManager.showInputMethodPicker()
                } else {
                    startActivity(Intent(context, EnableKeyboard::class.java))
                }
            }
            R.id.enableCardView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Always opens the enable screen, whatever the current default is, and does not
                // count toward the interstitial.
                startActivity(Intent(context, EnableKeyboard::class.java))
            }
        }
    }

    /**
     * Argument keys read in onCreate.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
