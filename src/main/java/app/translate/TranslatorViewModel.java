/*
 * Holds the chosen LanguagesModel and the PreferenceStore it is built with. The ApiRepository
 * passed to the constructor is not kept in any field, and selectedLanguage starts null until set.
 */
package app.translate;

import app.api.ApiRepository;

import app.settings.PreferenceStore;

import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguagesModel;

public final class TranslatorViewModel {
    public LanguagesModel selectedLanguage;
    public final PreferenceStore sharedPreferenceData;

    public TranslatorViewModel(PreferenceStore sharedPreferenceData, ApiRepository repository) {
        this.sharedPreferenceData = sharedPreferenceData;
    }
}
