/*
 * Callback pair that receives updated input text and output text.
 */
package app.translate;

public interface TranslationCallback {
    void onInputChanged(String text);

    void onOutputChanged(String text);
}
