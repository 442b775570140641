/*
 * Walks the user through enabling this app's input method and making it the default, then sends
 * them on to MainActivity. setupState holds the step: 1 means not enabled, 2 enabled but not
 * default, 3 default. onResume and an INPUT_METHOD_CHANGED receiver recompute it and call
 * updateSetupUi, and the single settings button acts on whichever step is current. On step 3 the
 * button shows a preloaded interstitial if one arrived, otherwise it opens MainActivity directly.
 * An install referrer connection is opened in onCreate, only logged, and ended in onDestroy.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import app.actions.ServiceActionKey
import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp
import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService
import app.settings.TextActions

class EnableKeyboard : AppCompatActivity(), InstallReferrerStateListener {
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Typed as Any because the loader's callback yields Any?; it is only used after an is
     * InterstitialAd check when the button is pressed on step 3.
     */
    private var interstitialAd: Any? = null
    private var keyboardChangeReceiver: KeyboardChangeReceiver? = null
    private val prefsName = "tamilkeyboard"
    private var keyboardSettingButton: Button? = null
    /**
     * Starts at 1. onResume sets 1, 2 or 3 from the enabled and default input methods;
     * KeyboardChangeReceiver sets 2 or 3 when the default input method changes.
     */
    private var setupState = 1
    /**
     * Tap time for the step-3 button only; steps 1 and 2 are not throttled.
     */
    private var lastAdClickTime: Long = 0
    private var installReferrerClient: InstallReferrerClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_keyboard)
        this.findViewById<ImageView>(R.id.back).visibility = View.GONE

        keyboardSettingButton = findViewById(R.id.keyboardSetting)
        this.installReferrerClient = InstallReferrerClient.newBuilder(this).build()
        this.installReferrerClient!!.startConnection(this)
        // Publishes this instance through the companion's lateinit field; each new instance
        // overwrites it and onDestroy does not clear it.
        activity = this
        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("value", "oncreate")
        mFirebaseAnalytics.logEvent(
            "EnableKeyboard",
            bundle
        )


        val adId = this@EnableKeyboard.getString(R.string.admob_interistitial)

        // The first callback keeps a non-null loaded ad for step 3; the second clears
        // OpenApp.isShowingAd, the flag step 3 sets to true before show(), and opens MainActivity;
        // the third does nothing.
        TextActions.loadInterstitialAd(
            this, 0, "SplashScreenActivity",
            adId, " ",
            { ad: Any? ->
                if (ad != null) {
                    interstitialAd = ad
                }
            },
            {

                OpenApp.isShowingAd = false
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )

            }, {})
        keyboardChangeReceiver = KeyboardChangeReceiver()
        activity.getSharedPreferences(prefsName, MODE_PRIVATE)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The receiver stays registered from here until onDestroy, so default-keyboard changes
        // made while this screen is in the background still update setupState.
        val filter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        registerReceiver(keyboardChangeReceiver, filter)
        keyboardSettingButton?.setOnClickListener { v: View? ->
            Log.d("click1", "clicked1")
            when (setupState) {
                1 -> {

                    // Step 1 opens the system input method settings so the user can tick this
                    // keyboard, and starts ServiceActionKey alongside; the result for request code
                    // 0 is not handled, and the state is rechecked in onResume when the user
                    // returns.
                    startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0)
                    val serviceIntent = Intent(this@EnableKeyboard, ServiceActionKey::class.java)
                    startService(serviceIntent)
                }

                2 -> {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
                }

                else -> {
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - lastAdClickTime < 1000) {
                        // If less than 1 second has passed since the last click, ignore this click
                        return@setOnClickListener
                    }
                    lastAdClickTime = SystemClock.elapsedRealtime()

                    // The is check alone already excludes null; when it fails, for example because
                    // no ad has loaded yet, the button goes straight to MainActivity.
                    if (interstitialAd != null && interstitialAd is InterstitialAd) {
                        OpenApp.isShowingAd = true
                        (interstitialAd as InterstitialAd).show()
                    } else {
                        startActivity(Intent(this@EnableKeyboard, MainActivity::class.java))
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled means any enabled input method shares this app's package name; the throw only
        // happens if inputMethodManager was never set, which onCreate does before the first
        // onResume.
        val isTamilKeyboardEnabled = inputMethodManager?.enabledInputMethodList
            ?.any { it.packageName == packageName }
            ?: throw NullPointerException()

        if (isTamilKeyboardEnabled) {
            setupState = 2
            // Example: enabled and default gives 3, enabled while another keyboard is default
            // gives 2, and not in the enabled list gives 1.
            if (isTamilKeyboardDefault) {
                setupState = 3
            }
        } else {
            setupState = 1
        }
        updateSetupUi()
    }

    private fun updateSetupUi() {
        // Each step swaps the heading, two texts, the image and the button label; any other value
        // leaves the screen unchanged.
        when (setupState) {
            1 -> {
                findViewById<TextView>(R.id.settingKeyboardTV).text = getString(R.string.setting_up_tamil)
                findViewById<TextView>(R.id.textView2).text = getString(R.string.enable_tamil_keyboard)
                findViewById<ImageView>(R.id.settingImage).setImageResource(R.drawable.ic_setting_keyboard)
                findViewById<TextView>(R.id.textView).text = getString(R.string.please_check)
                keyboardSettingButton?.text = getString(R.string.enable)
            }
            2 -> {
                findViewById<TextView>(R.id.settingKeyboardTV).text = getString(R.string.setting_up_tamil)
                findViewById<TextView>(R.id.textView2).text = getString(R.string.switch_to_tamil)
                findViewById<ImageView>(R.id.settingImage).setImageResource(R.drawable.ic_switch_keyboard)
                findViewById<TextView>(R.id.textView).text = getString(R.string.next_select)
                keyboardSettingButton?.text = getString(R.string.switchs)
            }
            3 -> {
                findViewById<TextView>(R.id.settingKeyboardTV).text = getString(R.string.congratulation)
                findViewById<TextView>(R.id.textView2).text = getString(R.string.you_are_all)
                findViewById<ImageView>(R.id.settingImage).setImageResource(R.drawable.ic_all_done)
                findViewById<TextView>(R.id.textView).text = getString(R.string.now_you_can)
                keyboardSettingButton?.text = getString(R.string.finish)
            }
            else -> {}
        }
    }
    private val isTamilKeyboardDefault: Boolean
        get() {
            // Reads the system's current default input method as a flattened component name and
            // compares it with this app's TamilKeyboardService component.
            val defaultInputMethod = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            val componentName = ComponentName.unflattenFromString(defaultInputMethod)
            return ComponentName(this, TamilKeyboardService::class.java) == componentName
        }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // 0, 1 and 2 are the install referrer library's OK, service unavailable and feature not
        // supported codes; other codes are ignored, and no referrer details are read in this
        // class.
        when (responseCode) {
            0 -> Log.i("Status", "Connection ok")
            1 -> Log.i("Status", "Unavailable")
            2 -> Log.i("Status", "Not Supported")
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Log.d("onInstallReferrer", "onInstallReferrerServiceDisconnected")
    }

    override fun onBackPressed() {
        // Back leaves only once this keyboard is the default, by opening MainActivity; super is
        // not called, so back never finishes this activity itself.
        if (isTamilKeyboardDefault) {
            startActivity(Intent(this@EnableKeyboard, MainActivity::class.java))
        } else {
            Toast.makeText(this, "Please select keybiard", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the receiver registration and referrer connection made in onCreate.
        unregisterReceiver(keyboardChangeReceiver)
        installReferrerClient?.endConnection()
    }

    companion object {
        lateinit var activity: Activity
    }

    inner class KeyboardChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                // A change of default can only move between steps 2 and 3 here; step 1 is set only
                // by onResume when this keyboard is missing from the enabled list.
                setupState = if (isTamilKeyboardDefault) 3 else 2
                updateSetupUi()
            }
        }
    }
}
