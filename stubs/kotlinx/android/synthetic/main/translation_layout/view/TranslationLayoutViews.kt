// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions): the View accessors of
// layout translation_layout that HistoryAdapter2 uses. The plugin cannot run in this build.
package kotlinx.android.synthetic.main.translation_layout.view

import android.view.View
import android.widget.TextView
import com.allania.voicetyping.keyboard.speechtotext.converter.R

val View.historyInput: TextView
    get() = findViewById<TextView>(R.id.historyInput)!!
val View.historyOutput: TextView
    get() = findViewById<TextView>(R.id.historyOutput)!!
