/*
 * Value holder for one translation call that keeps the input text, an output code and extra text.
 * The constructor also takes two flags, a type and an API key, but stores none of them.
 */
package app.translate;

public final class TranslationRequest {
    public String inputText;
    public String outputCode;
    public String extraText;

    public TranslationRequest(boolean muteHighlightAlways, boolean muteHighlightPassThrough, String type,
            String inputText, String outputCode, String extraText, String apiKey) {
        this.inputText = inputText;
        this.outputCode = outputCode;
        this.extraText = extraText;
    }
}
