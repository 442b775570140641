/*
 * Shows a notification's title and body, taken from the launching intent's "title" and "body"
 * extras, and lets the user send, copy or share them as one string. onCreate fills the views and
 * builds that string once, and the translate button, the copy icon and the share icon all read it.
 * Those three handlers share lastClickTime, so a tap on any of them blocks taps on all three for
 * one second, while the back icon is never throttled.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.DictionaryViewModel
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailNotification : AppCompatActivity() {
    /**
     * Elapsed-realtime millis of the last accepted tap on translate, copy or share; it is compared
     * against SystemClock.elapsedRealtime(), which counts from boot, so the initial 0 lets the
     * first tap through once the device has been up over a second.
     */
    private var lastClickTime: Long = 0

    private val historyDetailViewModel: DictionaryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_notification)

        findViewById<ImageView>(R.id.historyToolbar).visibility=View.GONE
        findViewById<ImageView>(R.id.notification_back).visibility=View.VISIBLE
        // The toolbar's notification icon is reused as the copy button and the about-us icon as
        // the share button, and their click handlers below follow that.
        findViewById<ImageView>(R.id.notificationToolbar).setImageResource(R.drawable.ic_copy_white)
        findViewById<ImageView>(R.id.aboutUsToolbar).setImageResource(R.drawable.ic_share_white)
        findViewById<TextView>(R.id.titleToolbar).text = "Notification"

        val token = intent.getStringExtra("title")
        val notificationBody = intent.getStringExtra("body")
        // Both extras are joined by one space, so "Hi" and "There" give "Hi There"; a missing
        // extra appears as the word null, since a Kotlin string template prints null that way.
        var text = "$token $notificationBody"

        val title  = findViewById<TextView>(R.id.detailNotificationTitle)
        title.text = token
        val body = findViewById<TextView>(R.id.detailNotificationBody)
        body.text = notificationBody

        findViewById<Button>(R.id.translateNotification).setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            // Example: a tap at 5000 ms is accepted, a tap on any of the three controls at 5600 ms
            // gives 600 < 1000 and is dropped, and one at 6100 ms passes.
            if (currentTime - lastClickTime < 1000) {
                // If less than 1 second has passed since the last click, ignore this click
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            Log.e("TAG", "onclick: $text")

            // Hands the joined text to MainActivity under "notificationData" and then finishes, so
            // going back from MainActivity does not return to this screen.
            val intent = Intent(this@DetailNotification, MainActivity::class.java)
            intent.putExtra("notificationData", text.toString())
            startActivity(intent)
            finish()
        }

        findViewById<ImageView>(R.id.notificationToolbar).setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 1000) {
                // If less than 1 second has passed since the last click, ignore this click
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            if (text.isEmpty()){
                Toast.makeText(this, "Enter some text to copy", Toast.LENGTH_SHORT).show()
            }else{
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = android.content.ClipData.newPlainText("text", text)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(this, "Text copied", Toast.LENGTH_LONG).show()
            }
        }

        findViewById<ImageView>(R.id.notification_back).setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // finish.
            onBackPressedDispatcher.onBackPressed()
        }

        findViewById<ImageView>(R.id.aboutUsToolbar).setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 1000) {
                // If less than 1 second has passed since the last click, ignore this click
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            if (text.isEmpty()){
                Toast.makeText(this, "Enter some text to share", Toast.LENGTH_SHORT).show()
            }else{
                // Shares the joined string as plain text through a system chooser, with the app's
                // share_subject string as the subject.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(shareIntent,getString(R.string.send_to)))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
