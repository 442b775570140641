// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions): the Fragment accessors of
// layout fragment_translate that TranslateFragment uses. The plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_translate

import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.allania.voicetyping.keyboard.speechtotext.converter.R

val Fragment.inputET: EditText
    get() = requireView().findViewById<EditText>(R.id.inputET)!!
val Fragment.translatedtv: TextView
    get() = requireView().findViewById<TextView>(R.id.translatedtv)!!
val Fragment.outputLayout: CardView
    get() = requireView().findViewById<CardView>(R.id.outputLayout)!!
val Fragment.constraintLayoutDic: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutDic)!!
