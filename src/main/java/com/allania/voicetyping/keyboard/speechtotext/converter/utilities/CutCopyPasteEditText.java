/*
 * An AppCompatEditText that reports cut, copy and paste chosen from its text context menu to one
 * listener. onTextContextMenuItem first lets the platform perform the action, then calls the
 * matching listener method, and returns the platform's result unchanged. setOnCutCopyPasteListener
 * replaces the single listener, and null stops the notifications.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class CutCopyPasteEditText extends AppCompatEditText {
    public CutCopyPasteListener listener;

    public interface CutCopyPasteListener {
        void onCopy();

        void onCut();

        void onPaste();
    }

    @Override // AppCompatEditText
    public boolean onTextContextMenuItem(int id) {
        // The action runs before the listener, so on cut the text is already removed, and on paste
        // already inserted, when the callback fires.
        boolean onTextContextMenuItem = super.onTextContextMenuItem(id);
        // Any other id, such as select-all, gets only the platform behavior, with no callback.
        if (id == android.R.id.cut) {
            CutCopyPasteListener cutCopyPasteListener = this.listener;
            if (cutCopyPasteListener != null) {
                cutCopyPasteListener.onCut();
            }
        } else if (id == android.R.id.copy) {
            CutCopyPasteListener cutCopyPasteListener2 = this.listener;
            if (cutCopyPasteListener2 != null) {
                cutCopyPasteListener2.onCopy();
            }
        } else if (id == android.R.id.paste) {
            CutCopyPasteListener cutCopyPasteListener3 = this.listener;
            if (cutCopyPasteListener3 != null) {
                cutCopyPasteListener3.onPaste();
            }
        }
        return onTextContextMenuItem;
    }

    /**
     * This two-argument form is the constructor used when the view is inflated from layout XML.
     */
    public CutCopyPasteEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setOnCutCopyPasteListener(CutCopyPasteListener cutCopyPasteListener) {
        this.listener = cutCopyPasteListener;
    }
}
