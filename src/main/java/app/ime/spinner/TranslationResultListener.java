/*
 * Receives a translated string and types it into the focused app followed by a space. The text is
 * also kept in the service's emptyText field. The language argument is only null-checked.
 */
package app.ime.spinner;

import android.view.inputmethod.InputConnection;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import app.api.ApiRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationResultListener implements ApiRepository.TranslationListener {
    public final TamilKeyboardService service;

    public TranslationResultListener(TamilKeyboardService tamilKeyboardService) {
        this.service = tamilKeyboardService;
    }

    @Override
    public void onTranslation(String translation, String language) {
        Intrinsics.checkParameterIsNotNull(translation, "translation");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(translation, "<set-?>");
        this.service.emptyText = translation;
        // The connection is re-read for each result and stored on the service. If it is null, the
        // text stays in emptyText without being committed.
        this.service.inputConnection = this.service.getCurrentInputConnection();
        InputConnection inputConnection = this.service.inputConnection;
        if (inputConnection != null) {
            inputConnection.commitText(this.service.emptyText + " ", 1);
        }
    }
}
