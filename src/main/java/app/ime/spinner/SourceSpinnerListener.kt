/*
 * Reacts to a choice on the service's left spinner by recoloring its first child view and storing
 * the chosen position and its country_code entry on the service.
 */
package app.ime.spinner

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService

class SourceSpinnerListener(val service: TamilKeyboardService) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // CHANGE TEXT COLOR
        val spContainer = service.leftSpinner!!.getChildAt(0)
        (spContainer as TextView).setTextColor(service.resources.getColor(R.color.spinner_text))


        // The position indexes country_code directly, so the spinner's entries must follow that
        // list's order.
        service.languageTag = service.country_code[pos]
        service.pendingCount = pos
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
