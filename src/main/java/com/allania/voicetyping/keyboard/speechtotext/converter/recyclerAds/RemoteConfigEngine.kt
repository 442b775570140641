/*
 * Wraps Firebase Remote Config in a singleton that fetches one JSON string parameter, parses it on
 * a background coroutine scope, and serves ad settings and flags from the parsed object through
 * callbacks. init must run first, because it creates both the worker scope and the Remote Config
 * client. activateIt then starts fetchAndActivate, and when it completes FetchResultListener
 * stores the parsed object in jsonObj and reports whether parsing worked. Every getter launches on
 * the worker, reads jsonObj, and falls back to the caller's default when the object is null, the
 * key is absent or a type does not convert. Callbacks run on Dispatchers.Default, not the main
 * thread, and release clears all of this state.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds

import android.annotation.SuppressLint
import android.app.Activity

import androidx.annotation.Keep

import app.keyboard.ads.AdConfig
import app.keyboard.ads.DefaultAdConfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

@Keep
object RemoteConfigEngine {

    const val TAG = "RemoteConfigEngine"
    const val FIREBASE_REMOTE_CONFIG_NAME = "doc_reader_config"
    /**
     * Lateinit, so calling any getter or release before init throws. After release the scope is
     * cancelled, and launches on it do not run their block, so callbacks stay silent until init is
     * called again.
     */
    private lateinit var worker: CoroutineScope

    /**
     * NOTE: activiates from firebase remote config
     */
    @SuppressLint("StaticFieldLeak")
    private var remoteConfigEngine: FirebaseRemoteConfig? = null

    /**
     * @param cacheExpirationSeconds in seconds, and default is once in an Hour(3600 seconds)
     * @param easierIt is passed on as the in-app defaults resource
     */
    fun init(cacheExpirationSeconds: Long = 3600L, easierIt: Int) {
        try {
            // A fresh scope on each init lets the engine work again after release.
            worker = CoroutineScope(Dispatchers.Default)

            remoteConfigEngine = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpirationSeconds)
                .build()


            // Both calls are asynchronous and are not awaited, so a fetch started right after init
            // may run before the settings or the defaults resource are applied.
            remoteConfigEngine?.setConfigSettingsAsync(configSettings)
            remoteConfigEngine?.setDefaultsAsync(easierIt)

        } catch (e: Exception) {
            // A failure here leaves remoteConfigEngine null, which turns activateIt into a no-op.
            e.printStackTrace()
        }
    }

    fun activateIt(activity: Activity, callback: (fetchResult: Boolean, rce: RemoteConfigEngine) -> Unit) {
        // When init failed or release ran, nothing is fetched and the callback is never invoked.
        remoteConfigEngine?.let {
            val activatedTask: Task<Boolean> = it.fetchAndActivate()
            // Binding the listener to the activity removes it at that activity's onStop, so a
            // fetch finishing later reports nothing.
            activatedTask.addOnCompleteListener(activity, FetchResultListener(callback))
        }
    }

    /**
     * Reflects only the last fetch status, not whether jsonObj was parsed. A null engine throws
     * inside the try and yields false.
     */
    val isActiviated: Boolean
        get() {
            var isActivated = false
            try {
                val status = remoteConfigEngine!!.info
                isActivated = status.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isActivated
        }

    /**
     * Stays null until a parse succeeds. A later parse that throws leaves the previous object in
     * place, because the constructor fails before the assignment.
     */
    private var jsonObj: JSONObject? = null
    fun debug() {
        try {
            // Indents nested JSON by two spaces. A null object prints as "null".
            println("IRT: data result is ${jsonObj?.toString(2)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * for the remote config to get AdConfig as result : typical usage
     */
    fun getSomeAdRemoteConfig(
        key: String,
        defaValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        worker.launch {
            val dirConfig = try {
                // For a key mapped to {"show":true,"priority":2} this yields AdConfig(true, 2). A
                // missing "priority" throws, and the whole default is returned.
                val remoteNativeConfig = jsonObj!!.getJSONObject(key)
                AdConfig(
                    remoteNativeConfig.getBoolean("show"),
                    remoteNativeConfig.getInt("priority")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                defaValue
            }
            callback(dirConfig)
        }
    }

    fun getSomeListAdRemoteConfig(
        key: String,
        defaValue: DefaultAdConfig,
        callback: (DefaultAdConfig) -> Unit
    ) {
        worker.launch {
            val dirConfig = try {
                val remoteNativeConfig = jsonObj!!.getJSONObject(key)
                // All three fields are required. If "showAdAfter" is absent, the caller's default
                // replaces the whole result, not just that field.
                DefaultAdConfig(
                    remoteNativeConfig.getBoolean("show"),
                    remoteNativeConfig.getInt("priority"),
                    remoteNativeConfig.getInt("showAdAfter")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                defaValue
            }
            callback(dirConfig)
        }
    }

    /**
     * thin clients for getSomeAdRemoteConfig
     */
    fun isSplashInterstitialOnline(
        defaultValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        // Each helper reads a top-level object of the parsed JSON under a fixed key.
        getSomeAdRemoteConfig("splash__interstitial", defaultValue, callback)
    }

    fun isPdfClickInterstitialOnline(
        defaultValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        getSomeAdRemoteConfig("pdf__click__interstitial", defaultValue, callback)
    }

    fun isSplashNativeOnline(
        defaultValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        getSomeAdRemoteConfig("splash__native", defaultValue, callback)
    }

    fun isMainActivityDrawerAdOnline(
        defaultValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        getSomeAdRemoteConfig("main__drawer__native", defaultValue, callback)
    }

    fun islowerNoFileFoundAdOnline(
        defaultValue: AdConfig,
        callback: (AdConfig) -> Unit
    ) {
        getSomeAdRemoteConfig("lower_no_file_found_native", defaultValue, callback)
    }


    fun isRemoteListGridAdOnline(
        defaValue: DefaultAdConfig,
        callback: (DefaultAdConfig) -> Unit
    ) {
        getSomeListAdRemoteConfig("documents_list_grid_ad_strategy_native", defaValue, callback)
    }

    /**
     * To read any flags from remote config as a boolean using a callback mechanism
     */
    fun getSomeFlagWithBooleanAsAValue(
        key: String,
        defaultV : Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        worker.launch {
            val flag = try {
                // With {"flag":true} the key "flag" gives true. Without a parse or the key,
                // defaultV, false unless given, is passed on.
                jsonObj!!.getBoolean(key)
            } catch (e: Exception) {
                e.printStackTrace()
                defaultV
            }
            callback(flag)
        }
    }


    /**
     * To read any flags from remote config as int using a callback mechanism
     */
    fun getSomeFlagWithIntAsAValue(key: String, defa: Int, callback: (Int) -> Unit) {
        worker.launch {
            val flag = try {
                jsonObj!!.getInt(key)
            } catch (e: Exception) {
                e.printStackTrace()
                defa
            }
            callback(flag)
        }
    }

    fun release() {
        // Cancelling stops pending getter coroutines, so their callbacks may never fire.
        worker.cancel()
        jsonObj = null
        remoteConfigEngine = null
    }

    /**
     * fetch result listener class with callbacks
     */
    private class FetchResultListener(
        private val callback: (fetchResult: Boolean, rce: RemoteConfigEngine) -> Unit
    ) : OnCompleteListener<Boolean> {

        /**
         * Runs whether or not the fetch succeeded, so the parsed value may come from in-app
         * defaults or an earlier activation. The reported result reflects parsing only.
         */
        override fun onComplete(result: Task<Boolean>) {
            /**
             * this will read the remoteconfig json string and parse it on the worker; after
             * release there is no engine to read, and nothing is reported
             */
            val remoteConfigJSONString =
                remoteConfigEngine?.getValue(FIREBASE_REMOTE_CONFIG_NAME)?.asString() ?: return

            // Parsing is moved off the thread that delivered the completion.
            worker.launch {
                val fetchOkay = try {
                    jsonObj = JSONObject(remoteConfigJSONString)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // Passes the engine itself so the caller can chain getters right after a
                // successful parse.
                callback(fetchOkay, RemoteConfigEngine)
            }
        }
    }
}
