package app.dictionary.ui;

import android.util.Log;

import app.settings.PreferenceStore;

import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity;

import java.util.Objects;

import k.s.a.l_2;
import k.s.b.g_2;

/**
 * Hands a picked language back. In translation mode it saves the list position under the input or
 * output key and calls the matching callback.
 */
public final class LanguageSelectRunnable implements Runnable {
    public final LanguageListFragment fragment;
    public final LanguageEntity language;
    public final int position;

    public LanguageSelectRunnable(LanguageListFragment languageListFragment, LanguageEntity languageEntity, int position) {
        this.fragment = languageListFragment;
        this.language = languageEntity;
        this.position = position;
    }

    @Override
    public final void run() {
        LanguageListFragment fragment = this.fragment;
        LanguageEntity language = this.language;
        int position = this.position;
        g_2.f(language, "languageEntity");
        // If neither isInput nor isOutput is set, nothing is saved and no callback runs. A null
        // callback still leaves the position saved.
        if (fragment.getLanguageArgs().isTranslation) {
            l_2 callback;
            if (fragment.getLanguageArgs().isInput) {
                ((PreferenceStore) fragment.preferenceStore.getValue()).putInt("inputLangPosition", position);
                Log.e(fragment.TAG, "onPassData: call  true" + language.getName());
                callback = fragment.getLanguageStore().onInputSelected;
                if (callback != null) {
                    callback.g(language);
                }
            } else if (fragment.getLanguageArgs().isOutput) {
                Log.e(fragment.TAG, "onPassData: call false " + language.getName());
                ((PreferenceStore) fragment.preferenceStore.getValue()).putInt("outputLangPosition", position);
                callback = fragment.getLanguageStore().onOutputSelected;
                if (callback != null) {
                    callback.g(language);
                }
            }
        } else if (!fragment.getLanguageArgs().isTranslation) {
            Objects.requireNonNull(fragment.getLanguageStore());
            Log.e(fragment.TAG, "onPassData:  call for conversation ");
        }
        // This runs on every path, including when no callback fired.
        fragment.dismiss();
    }
}
