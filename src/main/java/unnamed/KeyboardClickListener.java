package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import app.ime.spinner.BackspaceClickListener;
import app.ime.spinner.EmojiSelectionListener;
import app.ime.spinner.KeyboardPopupListener;
import i.a.a.l_2;

/**
 * One listener class for the keyboard's strip buttons; code says which button it serves.
 */
public final class KeyboardClickListener implements View.OnClickListener {
    public final int code;
    public final TamilKeyboardService service;

    public KeyboardClickListener(int code, TamilKeyboardService tamilKeyboardService) {
        this.code = code;
        this.service = tamilKeyboardService;
    }

    @Override
    public final void onClick(View view) {
        TamilKeyboardService s = this.service;
        switch (this.code) {
            case 0: // back from the theme strip
                s.getThemesLayout().setVisibility(View.GONE);
                s.getItemsLayout().setVisibility(View.VISIBLE);
                break;
            case 1: // open the translation panel; keys now type into its field
                s.getItemsLayout().setVisibility(View.GONE);
                s.getTranslatorLayout().setVisibility(View.VISIBLE);
                s.inputEditText.setFocusable(true);
                break;
            case 3: // translate the panel's text from the left to the right spinner's language
                TamilKeyboardService.runManualRequest(s, s.inputEditText.getText().toString(), s.getLanguageTag(), s.getPendingText());
                // fall through: the answer goes to the host field, so the panel closes
            case 2: // back from the translation panel; its text is dropped, so keys reach the host field again
                s.getComposingText().setLength(0);
                s.inputEditText.setText("");
                s.getTranslatorLayout().setVisibility(View.GONE);
                s.getItemsLayout().setVisibility(View.VISIBLE);
                s.inputEditText.setFocusable(false);
                break;
            case 4: // swap the two languages
                int source = s.getPendingCount();
                s.getLeftSpinner().setSelection(s.getModeIndex());
                s.getRightSpinner().setSelection(source);
                break;
            case 5: // emoji popup; a second tap closes it
                if (s.loader != null && s.loader.isShowing()) {
                    s.loader.dismiss();
                    break;
                }
                s.loader = new l_2(s.getKeyboardRoot(), s);
                s.loader.setOnEmojiconClickedListener(new EmojiSelectionListener(s));
                s.loader.setOnEmojiconBackspaceClickedListener(new BackspaceClickListener(s));
                s.loader.setOnSoftKeyboardOpenCloseListener(new KeyboardPopupListener(s));
                s.loader.showAtBottom();
                break;
            case 6:
                s.openActivity(1);
                break;
            case 7:
                s.openActivity(2);
                break;
            case 8: // voice typing: the service hears the results and commits them
                if (s.getSpeechRecognizer() == null) {
                    s.setSpeechRecognizer(SpeechRecognizer.createSpeechRecognizer(s));
                    s.getSpeechRecognizer().setRecognitionListener(s);
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ta-IN");
                    s.setSpeechIntent(intent);
                }
                s.getKeyboardView().setVisibility(View.GONE);
                s.getBottomLayout().setVisibility(View.VISIBLE);
                s.getSpeechRecognizer().startListening(s.getSpeechIntent());
                break;
            case 9: // back from the voice panel
                s.getSpeechRecognizer().cancel();
                s.getBottomLayout().setVisibility(View.GONE);
                s.getKeyboardView().setVisibility(View.VISIBLE);
                break;
            case 11: // show the theme strip
                s.getItemsLayout().setVisibility(View.GONE);
                s.getThemesLayout().setVisibility(View.VISIBLE);
                break;
            case 12:
                s.openActivity(4);
                break;
        }
    }
}
