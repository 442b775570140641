/*
 * Shows a settings screen that restores seven on/off switches from the private "sharepref"
 * preferences file, saves each toggle under its own key, and offers share and rate actions.
 * onCreateView inflates the layout. onViewCreated then starts a native ad load, reads every stored
 * flag and sets the switches. Only after that does it attach listeners, so restoring the switches
 * writes nothing back. All switch listeners write through one shared SharedPreferences.Editor, and
 * the share and rate cards share one lastClickTime for a one-second click guard.
 */
package app.dictionary.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.ads.NativeAdHelper
import app.rating.RatingDialog
import app.settings.SettingsManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import org.koin.android.ext.android.inject

class SettingFragment : Fragment() {
    /**
     * Koin resolves this lazily on first access, which happens in onViewCreated.
     */
    private val viewModel by inject<SettingsManager>()

    /**
     * Holds the SystemClock.elapsedRealtime time in milliseconds of the last accepted share or
     * rate click. Both click handlers read and update it, so a tap on either card blocks both
     * cards for one second. Starting at 0 lets the first click through once the device has been up
     * for more than a second.
     */
    private var lastClickTime:Long=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_setting, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            // Ad loading needs the host activity, so it is skipped when the fragment is not
            // attached. The helper receives the shimmer placeholder, the frame to fill, the ad
            // layout and the ad unit id string.
            val nativeAdHelper = NativeAdHelper(it)
            nativeAdHelper.loadAd(view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_containerss), view.findViewById<FrameLayout>(R.id.adFrameSetting), R.layout.home_fragment_small_native_ad, getString(R.string.admob_native_ad_id))
        }
        // Resets isAdShown on the injected SettingsManager each time this view is created.
        viewModel.isAdShown = false
        var sharedPref = context?.getSharedPreferences("sharepref", Context.MODE_PRIVATE)
        // context must be non-null here, or the !! throws. The single editor created here is
        // captured by every switch listener below.
        val ed: SharedPreferences.Editor = sharedPref!!.edit()
        // Each flag defaults to true, so a key that was never written reads as on.
        var themeCheck = sharedPref.getBoolean("checktheme", true)
        var emojiCheck = sharedPref.getBoolean("checkemoji", true)
        var vibrateCheck = sharedPref.getBoolean("checkvibration", true)
        var soundCheck = sharedPref.getBoolean("checksound", true)
        var microPhoneCheck = sharedPref.getBoolean("checkmicrophone", true)
        var spaceCheck = sharedPref.getBoolean("checkspace", true)
        var symbolsCheck = sharedPref.getBoolean("checksymbols", true)
        //for theme
        if (themeCheck) {
            val themeSwitch = requireView().findViewById<Switch>(R.id.themeON_OFF)
            themeSwitch.isChecked = themeCheck
        }
        //for emoji
        if (emojiCheck) {
            val emojiSwitch = requireView().findViewById<Switch>(R.id.emojiSwitch)
            emojiSwitch.isChecked = emojiCheck
        }
        //for vibration
        if (vibrateCheck) {
            val vibrateSwitch = requireView().findViewById<Switch>(R.id.vibrateSwitch)
            vibrateSwitch.isChecked = vibrateCheck
        }
        //for sound
        if (soundCheck) {
            val soundSwitch = requireView().findViewById<Switch>(R.id.soundSwitch)
            soundSwitch.isChecked = soundCheck
        }
        //for microphone
        if (microPhoneCheck) {
            val microphoneSwitch = requireView().findViewById<Switch>(R.id.microphoneSwitch)
            microphoneSwitch.isChecked = microPhoneCheck
        }
        //for space
        if (spaceCheck) {
            val spaceSwitch = requireView().findViewById<Switch>(R.id.spaceSwitch)
            spaceSwitch.isChecked = spaceCheck
        }
        //for symbols
        if (symbolsCheck) {
            val symbolsSwitch = requireView().findViewById<Switch>(R.id.symbolsSwitch)
            symbolsSwitch.isChecked = symbolsCheck
        }



        /*Theme Switch*/
        val themeSwitch = requireView().findViewById<Switch>(R.id.themeON_OFF)
        // Listeners are attached after the restore block above, so setting isChecked there does
        // not fire them. From here on, both user toggles and any later programmatic isChecked
        // change write the key.
        themeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checktheme", true)
            } else {
                ed.putBoolean("checktheme", false)
            }

            // apply schedules an asynchronous write of the editor's pending changes. commit then
            // writes them synchronously on the calling thread before the listener returns.
            ed.apply()
            ed.commit()
        }

        /*Emoji Switch*/
        val emojiSwitch = requireView().findViewById<Switch>(R.id.emojiSwitch)
        emojiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checkemoji", true)
            } else {
                ed.putBoolean("checkemoji", false)
            }

            ed.apply()
            ed.commit()
        }

        /*Vibration Switch*/
        val vibrateSwitch = requireView().findViewById<Switch>(R.id.vibrateSwitch)
        vibrateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checkvibration", true)
            } else {
                ed.putBoolean("checkvibration", false)
            }

            ed.apply()
            ed.commit()
        }


        /*Space Switch*/
        val spaceSwitch = requireView().findViewById<Switch>(R.id.spaceSwitch)
        spaceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checkspace", true)
            } else {
                ed.putBoolean("checkspace", false)
            }
            ed.apply()
            ed.commit()
        }


        // Sound Switch
        val quietSwitch = requireView().findViewById<Switch>(R.id.soundSwitch)
        // quietSwitch is the soundSwitch view and saves to "checksound", the same key read into
        // soundCheck above.
        quietSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checksound", true)
            } else {
                ed.putBoolean("checksound", false)
            }
            ed.apply()
            ed.commit()
        }


        // MicroPhone Switch
        val microPhoneSwitch = requireView().findViewById<Switch>(R.id.microphoneSwitch)

        microPhoneSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checkmicrophone", true)
            } else {
                ed.putBoolean("checkmicrophone", false)
            }
            ed.apply()
            ed.commit()
        }


        //Symbols Switch
        val symbolsSwitch = requireView().findViewById<Switch>(R.id.symbolsSwitch)

        symbolsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ed.putBoolean("checksymbols", true)
            } else {
                ed.putBoolean("checksymbols", false)
            }
            ed.apply()
            ed.commit()
        }

        requireView().findViewById<CardView>(R.id.settingShare)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // With lastClickTime at 5000, a click at 5600 gives a difference of 600 and is
                    // dropped. A click at 6100 gives 1100 and proceeds. Only accepted clicks move
                    // lastClickTime.
                    if (elapsedRealtime - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()

                    try {
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "text/plain"
                        i.putExtra(Intent.EXTRA_SUBJECT, "Tamil Voice Typing Keyboard")
                        val shareMessage = "\n" +
                                "                \n" +
                                "Let me recommend you this application\n\n" +
                                "https://play.google.com/store/apps/details?id=com.allania.voicetyping.keyboard.speechtotext.converter\n" +
                                "                "
                        // trimIndent drops the blank first and last lines of the message. The text
                        // lines have no indentation to strip.
                        i.putExtra(Intent.EXTRA_TEXT, shareMessage.trimIndent())
                        // createChooser shows the app picker on every accepted tap. Any exception
                        // from building or starting the intent, such as no app handling
                        // ACTION_SEND, is caught and ignored, so the tap then does nothing.
                        startActivity(Intent.createChooser(i, "choose one"))
                    } catch (e: Exception) {
                    }



                }
            })


        requireView().findViewById<CardView>(R.id.settingRateUs)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Uses the same one-second guard as the share card, with the same
                    // lastClickTime.
                    if (elapsedRealtime - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()

                    // When the fragment is detached, activity is null and no dialog is built or
                    // shown.
                    val ratingDialog = activity?.let { RatingDialog(it, false) }
                    ratingDialog?.show()
                }
            })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
