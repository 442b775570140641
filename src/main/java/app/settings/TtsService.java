package app.settings;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the translate screen's texts. The engine starts in the constructor; a speak call made
 * before it is ready is held and spoken once it is.
 */
public final class TtsService implements TextToSpeech.OnInitListener {

    /**
     * Told when an utterance is handed to the engine, or when it cannot be spoken (the engine failed
     * to start or has no voice for the language).
     */
    public interface TtsListener {
        void onRequestStarted();

        void onRequestCancelled();
    }

    private final TextToSpeech textToSpeech;
    private String langCode;
    private boolean ready;
    private boolean failed;
    private String pendingText;
    private TtsListener listener;

    public TtsService(Context context, String langCode) {
        this.langCode = langCode;
        this.textToSpeech = new TextToSpeech(context, this);
    }

    public final TextToSpeech tts() {
        return textToSpeech;
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        failed = !ready;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speakNow(text);
        }
    }

    /**
     * The language names are not needed to speak: the code picks the voice.
     */
    public final void speak(String text, String langCode, String inputLangName, String outputLangName,
            TtsListener listener) {
        this.langCode = langCode;
        this.listener = listener;
        if (ready || failed) {
            speakNow(text);
        } else {
            pendingText = text;
        }
    }

    private void speakNow(String text) {
        if (failed || textToSpeech.setLanguage(Locale.forLanguageTag(langCode)) < TextToSpeech.LANG_AVAILABLE) {
            listener.onRequestCancelled();
            return;
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translate");
        listener.onRequestStarted();
    }
}
