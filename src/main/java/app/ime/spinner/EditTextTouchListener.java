/*
 * Makes the service's inputEditText editable when it is touched. On every touch it re-enables text
 * selection, focus, touch-mode focus and a visible cursor, then lets the touch pass on.
 */
package app.ime.spinner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final TamilKeyboardService service;

    public EditTextTouchListener(TamilKeyboardService tamilKeyboardService) {
        this.service = tamilKeyboardService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The field is re-read and null-checked before each call, so while it is unset every step
        // is skipped and the touch does nothing.
        EditText editText = this.service.inputEditText;
        if (editText != null) {
            editText.setTextIsSelectable(true);
        }
        EditText editText2 = this.service.inputEditText;
        if (editText2 != null) {
            editText2.setFocusable(true);
        }
        EditText editText3 = this.service.inputEditText;
        if (editText3 != null) {
            editText3.requestFocus();
        }
        EditText editText4 = this.service.inputEditText;
        if (editText4 != null) {
            editText4.setFocusableInTouchMode(true);
        }
        EditText editText5 = this.service.inputEditText;
        if (editText5 != null) {
            editText5.setCursorVisible(true);
        }
        // Returning false leaves the event unconsumed, so the EditText still receives and handles
        // the touch itself.
        return false;
    }
}
