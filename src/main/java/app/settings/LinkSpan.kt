/*
 * Colours and optionally underlines a clickable text span with a colour resource resolved through
 * the given TextView, and on tap clears the selection before calling the link's listener.
 */
package app.settings

import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(
    val textView: TextView,
    private val colorRes: Int,
    private val underlined: Boolean,
    private val link: Pair<String, View.OnClickListener>
) : ClickableSpan() {
    override fun onClick(view: View) {
        view as TextView
        // Setting the selection to 0 collapses any highlighted range left by the tap.
        Selection.setSelection(view.text as Spannable, 0)
        view.invalidate()
        link.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        val res = textView.resources
        val theme = textView.context.theme
        // API 23 and later resolve the colour against the theme, while older versions use the
        // single-argument lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textPaint.color = res.getColor(colorRes, theme)
        } else {
            textPaint.color = res.getColor(colorRes)
        }
        textPaint.isUnderlineText = underlined
    }
}
