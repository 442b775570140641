/*
 * Handles two callbacks from the keyboard: a height report, which is only logged, and a request
 * that closes the service's loader popup if it is showing.
 */
package app.ime.spinner;

import android.util.Log;
import android.widget.PopupWindow;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import i.a.a.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardPopupListener implements l_2.c_2 {
    public final TamilKeyboardService service;

    public KeyboardPopupListener(TamilKeyboardService tamilKeyboardService) {
        this.service = tamilKeyboardService;
    }

    @Override
    public void a(int height) {
        Log.d("keyBOARDHEIGHT", "" + String.valueOf(height));
    }

    @Override
    public void b() {
        // loader must be set before b() runs, because a null loader throws a NullPointerException
        // instead of being skipped.
        PopupWindow popup = this.service.loader;
        if (popup == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (popup.isShowing()) {
            l_2 loader = this.service.loader;
            if (loader != null) {
                loader.dismiss();
            }
        }
    }
}
