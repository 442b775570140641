/*
 * Forwards a click callback to the keyboard service so that it deletes the last character. The
 * View argument is ignored.
 */
package app.ime.spinner;

import android.view.View;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import i.a.a.l_2;

public final class BackspaceClickListener implements l_2.b {
    public final TamilKeyboardService service;

    public BackspaceClickListener(TamilKeyboardService tamilKeyboardService) {
        this.service = tamilKeyboardService;
    }

    @Override
    public final void a(View view) {
        this.service.deleteLastChar();
    }
}
