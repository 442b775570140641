package com.allania.voicetyping.keyboard.speechtotext.converter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdUtilsKt
import app.di.BottomSheetHandler
import app.di.TabConfigurator
import app.settings.SettingsManager
import app.ui.adapter.FourTabPagerAdapter
import app.ui.binding.ExitBottomSheetBinding
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.NotificationActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.PremiumScreen
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

/**
 * The main screen: Home, Dictionary, Translate and Settings tabs under a toolbar that opens the
 * notifications, history and premium screens. Back goes through BottomSheetHandler: the rating
 * dialog until a rating was given, the exit sheet after.
 */
class MainActivity : AppCompatActivity() {
    @JvmField
    val tabTitles = arrayOf("Home", "Dictionary", "Translate", "Settings")

    @JvmField
    var nativeAd: NativeAd? = null

    lateinit var bottomSheatBinding: ExitBottomSheetBinding
    lateinit var bottomSheetDialog: BottomSheetDialog

    private val settingsManager: SettingsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = FourTabPagerAdapter(this)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), viewPager, TabConfigurator(this)).attach()

        findViewById<TextView>(R.id.notificationIcon).setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        findViewById<TextView>(R.id.historyIcon).setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }
        findViewById<TextView>(R.id.premiumIcon).setOnClickListener {
            startActivity(Intent(this, PremiumScreen::class.java))
        }

        bottomSheatBinding = ExitBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(bottomSheatBinding.root)
        bottomSheatBinding.exitCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheatBinding.exitConfirm.setOnClickListener {
            bottomSheetDialog.dismiss()
            finishAffinity()
        }

        // A notification's "translate" opens the translate tab with its text; TranslateFragment
        // takes the pending text from SettingsManager (languageName, flagged by isBillingReady)
        // when it resumes.
        intent.getStringExtra("notificationData")?.let {
            settingsManager.languageName = it
            settingsManager.isBillingReady = true
            viewPager.setCurrentItem(2, false)
        }
    }

    override fun onBackPressed() {
        BottomSheetHandler(this).invoke(nativeAd)
    }

    /**
     * Ads are requested only with a network connection.
     */
    fun canShowAds(context: Context): Boolean = AdUtilsKt.isNetworkConnected(context)
}
