/*
 * Callback that receives a chosen LanguageEntity together with its position.
 */
package app.settings;

import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity;

public interface LanguageSelectListener {
    void onLanguageSelected(LanguageEntity language, int position);
}
