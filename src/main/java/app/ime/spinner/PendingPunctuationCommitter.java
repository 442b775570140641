/*
 * Runnable that flushes the space count the service has gathered. It commits at most one character
 * to the given input connection, then zeroes the count so the next run starts fresh.
 */
package app.ime.spinner;

import android.view.inputmethod.InputConnection;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

public final class PendingPunctuationCommitter implements Runnable {
    public final TamilKeyboardService service;
    public final InputConnection inputConnection;

    public PendingPunctuationCommitter(TamilKeyboardService tamilKeyboardService, InputConnection inputConnection) {
        this.service = tamilKeyboardService;
        this.inputConnection = inputConnection;
    }

    @Override
    public final void run() {
        // Two or more pending spaces become a period, a single one stays a space.
        if (this.service.spaceCount >= 2) {
            this.inputConnection.commitText(".", 1);
        } else if (this.service.spaceCount == 1) {
            this.inputConnection.commitText(" ", 1);
        }
        // The reset happens in every case, so a count of 0 commits nothing and stays at zero.
        this.service.spaceCount = 0;
    }
}
