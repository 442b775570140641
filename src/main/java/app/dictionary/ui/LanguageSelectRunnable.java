/*
 * Applies a language picked in LanguageListFragment. Based on the fragment's language arguments it
 * saves the list position as the input or output language in the fragment's settings and hands the
 * LanguageEntity to the matching callback from the language store, then dismisses the fragment.
 */
package app.dictionary.ui;

import android.util.Log;

import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectRunnable implements Runnable {
    public final LanguageListFragment fragment;
    public final LanguageEntity language;
    /**
     * Index of the chosen language in the list; saved as inputLangPosition or outputLangPosition.
     */
    public final int position;

    public LanguageSelectRunnable(LanguageListFragment languageListFragment, LanguageEntity languageEntity, int position) {
        this.fragment = languageListFragment;
        this.language = languageEntity;
        this.position = position;
    }

    @Override
    public final void run() {
        Intrinsics.checkParameterIsNotNull(language, "languageEntity");
        // The translate tab's pickers set isSubscribed, then isPremium for the input side or
        // isInitialized for the output side. If neither is set, nothing is saved and no callback
        // runs. A null callback still leaves the position saved.
        if (fragment.getLanguageArgs().isSubscribed) {
            Function1<LanguageEntity, Unit> callback;
            // isPremium wins when both it and isInitialized are set, so only the input side is
            // updated.
            if (fragment.getLanguageArgs().isPremium) {
                // Saved before the callback runs, so the position persists even if the callback
                // throws.
                fragment.getSettings().putInt("inputLangPosition", position);
                Log.e(fragment.TAG, "onPassData: call  true" + language.getName());
                callback = fragment.getLanguageStore().getOnInputLanguageSelected();
                if (callback != null) {
                    callback.invoke(language);
                }
            } else if (fragment.getLanguageArgs().isInitialized) {
                Log.e(fragment.TAG, "onPassData: call false " + language.getName());
                fragment.getSettings().putInt("outputLangPosition", position);
                callback = fragment.getLanguageStore().getOnOutputLanguageSelected();
                if (callback != null) {
                    callback.invoke(language);
                }
            }
        } else if (!fragment.getLanguageArgs().isSubscribed) {
            // Only checks that the store exists; nothing is saved or called on this path.
            Objects.requireNonNull(fragment.getLanguageStore());
            Log.e(fragment.TAG, "onPassData:  call for conversation ");
        }
        // Reached on every path that does not throw.
        fragment.dismiss();
    }
}
