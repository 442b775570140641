/*
 * Lets the user pick a gallery image as the keyboard background and previews the current one.
 * onCreate first shows any stored image, then the button launches the GetContent picker. Its
 * result reaches applyImage only for a non-null Uri. applyImage copies the content, writes the
 * preferences and refreshes the preview through showStoredImage.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import java.io.File

/**
 * The gallery background: the system picker chooses an image, which is copied into app storage;
 * its path goes to "URi" in "sharepref" with galleryImage on and the theme and background choices
 * off, and TamilKeyboardService decodes it from there. A cancelled pick changes nothing.
 */
class ImportImageActivity : AppCompatActivity() {
    private lateinit var preview: ImageView

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) applyImage(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_image)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        preview = findViewById(R.id.galleryPreview)
        showStoredImage()
        findViewById<Button>(R.id.chooseImage).setOnClickListener { pickImage.launch("image/*") }
    }

    private fun applyImage(uri: Uri) {
        // The name is fixed, so each new pick overwrites the previous copy and the stored path
        // stays the same.
        val file = File(filesDir, "gallery_image")
        // If the resolver returns no stream, the elvis returns before any preference is written,
        // so the previous choice stays. use closes both streams even if the copy throws.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        getSharedPreferences("sharepref", Context.MODE_PRIVATE).edit()
            .putString("URi", file.path)
            .putBoolean("galleryImage", true)
            .putBoolean("fromBackground", false)
            .putBoolean("FromTheme", false)
            .putInt("backgroundPosition", -1)
            .putInt("themePosition", -1)
            .apply()
        Toast.makeText(this, "Image Applied Successfully", Toast.LENGTH_SHORT).show()
        showStoredImage()
    }

    private fun showStoredImage() {
        val prefs = getSharedPreferences("sharepref", Context.MODE_PRIVATE)
        if (prefs.getBoolean("galleryImage", false)) {
            // decodeFile returns null for a path it cannot decode, which leaves the preview empty.
            preview.setImageBitmap(BitmapFactory.decodeFile(prefs.getString("URi", "")))
        }
    }
}
