package com.allania.voicetyping.keyboard.speechtotext.converter

import android.app.Application
import app.database.DatabaseManager
import app.di.AppModules
import app.di.OnCreateOwner
import app.di.SuggestionLoader
import app.keyboard.models.KeyValueModel
import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.RemoteConfigEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin, copies the bundled dictionary database, loads the suggestion lists in the
 * background and creates the app-open ad manager. The keyboard sends its shortcuts through the
 * splash screen until isInitialized is set.
 */
class AppClass : Application() {
    var openApp: OpenApp? = null

    override fun onCreate() {
        super.onCreate()
        // Koin is global; a second Application in the same process (tests) must not start it twice.
        stopKoin()
        startKoin {
            androidContext(this@AppClass)
            modules(AppModules.appModule)
        }
        dbManager = DatabaseManager(this)
        dbManager!!.prepareDatabase()
        val owner = OnCreateOwner(this)
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = SuggestionLoader(owner, null) as suspend CoroutineScope.() -> Unit)
        RemoteConfigEngine.init(easierIt = R.xml.remote_config_defaults)
        openApp = OpenApp(this)
        isInitialized = true
    }

    companion object {
        @JvmField
        var isInitialized = false

        @JvmField
        var dbManager: DatabaseManager? = null

        @JvmStatic
        fun getDbManager(): DatabaseManager? = dbManager

        @JvmField
        var tamilSuggestionList = ArrayList<KeyValueModel>()

        @JvmField
        var englishSuggestionList = ArrayList<KeyValueModel>()
    }
}
