/*
 * Shows the splash layout, waits a fixed delay, then opens the next screen and closes itself.
 * onCreate posts openNext to a main-thread handler, and onDestroy removes it, so a splash closed
 * during the pause opens nothing. openNext decides from the launching intent and from the guide
 * flag in "mySharedPrefs".
 */
package com.allania.voicetyping.keyboard.speechtotext.converter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ImportImageActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.UserGuide

/**
 * Launcher. After a short pause it opens the screen named by the keyboard's "activityAddress"
 * extra (1 gallery image, 2 backgrounds, 3 themes, 4 main screen); without it, the guide on the
 * first run and the main screen after.
 */
class SplashScreenActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private val openNext = Runnable {
        val prefs = getSharedPreferences("mySharedPrefs", MODE_PRIVATE)
        // An absent extra reads as 0, and any value outside 1 to 4 falls to the same first-run
        // check.
        val next = when (intent.getIntExtra("activityAddress", 0)) {
            1 -> ImportImageActivity::class.java
            2 -> BackgroundActivity::class.java
            3 -> ThemeActivity::class.java
            4 -> MainActivity::class.java
            else -> if (prefs.getBoolean("isGuideShown", false)) {
                MainActivity::class.java
            } else {
                // The flag is written before the guide opens, so the guide opens once; every later
                // launch without an extra goes to MainActivity.
                prefs.edit().putBoolean("isGuideShown", true).apply()
                UserGuide::class.java
            }
        }
        startActivity(Intent(this, next))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        handler.postDelayed(openNext, SPLASH_DELAY_MS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openNext)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_DELAY_MS = 2000L
    }
}
