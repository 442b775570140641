/*
 * Types a chosen emoji into the focused app. The emoji's text is appended to the service's shared
 * textBuffer and committed through the current input connection. The buffer is then emptied so
 * that a later commit does not send the same text again.
 */
package app.ime.spinner;

import android.view.inputmethod.InputConnection;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiSelectionListener implements i.a.a.b.b_2 {
    public final TamilKeyboardService service;

    public EmojiSelectionListener(TamilKeyboardService tamilKeyboardService) {
        this.service = tamilKeyboardService;
    }

    @Override
    public final void a(i.a.a.o.a emojicon) {
        // Anything already pending in textBuffer is committed together with the emoji, ahead of
        // it.
        StringBuilder buffer = this.service.textBuffer;
        Intrinsics.checkExpressionValueIsNotNull(emojicon, "emojiIcon");
        buffer.append(emojicon.m);
        InputConnection currentInputConnection = this.service.getCurrentInputConnection();
        Intrinsics.checkExpressionValueIsNotNull(currentInputConnection, "currentInputConnection");
        // The length check skips the commit only when the buffer is still empty after the append.
        if (this.service.textBuffer.length() > 0) {
            // 1 puts the cursor right after the committed text, whatever its length.
            currentInputConnection.commitText(this.service.textBuffer, 1);
            this.service.textBuffer.setLength(0);
        }
    }
}
