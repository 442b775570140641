// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions): the View accessors of
// layout theme_item_layout that ThemeAdapter2 uses. The plugin cannot run in this build.
package kotlinx.android.synthetic.main.theme_item_layout.view

import android.view.View
import android.widget.ImageView
import com.allania.voicetyping.keyboard.speechtotext.converter.R

val View.selected_theme: ImageView
    get() = findViewById<ImageView>(R.id.selected_theme)!!
val View.themeImg: ImageView
    get() = findViewById<ImageView>(R.id.themeImg)!!
