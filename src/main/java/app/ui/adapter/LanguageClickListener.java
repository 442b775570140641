/*
 * Handles a tap on one LanguageAdapter row. It saves the row's position and shows its tick at
 * once, then, at most once per second, tells the adapter's LanguageSelectListener, moves the
 * selected flag to this row and redraws the list.
 */
package app.ui.adapter;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.settings.LanguageSelectListener;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor editor;
        (editor = sharedPreferences.edit()).putInt("languagePosition", this.position);
        // apply writes in the background and commit writes again synchronously; both store the
        // same value.
        editor.apply();
        editor.commit();
        ImageView imageView = this.holder.getBinding().selectIv;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.binding.selectIv");
        imageView.setVisibility(View.VISIBLE);
        // The save and the tick above happen before the one-second check, so a repeated tap still
        // updates them.
        long eTime = SystemClock.elapsedRealtime();

        // Ignore taps repeated within one second
        if ((eTime - this.dialog.getSelectionId()) < 1000L)
            return;
        // selectionId holds the time of the last accepted tap: taps at 5000 and 5600 ms differ by
        // 600, so the second one stops at the check.
        this.dialog.setSelectionId(SystemClock.elapsedRealtime());
        LanguageSelectListener listener = this.dialog.getLanguageSelector();
        // The listener and the flag below both take the item at this position in filteredLanguages,
        // the list the rows show.
        if (listener != null)
            listener.onLanguageSelected((this.dialog.getFilteredLanguages().get(this.position)),
                    (this.position));
        // Every flag in languageList is cleared before the tapped filteredLanguages item is set;
        // reversing the order would clear the new selection when the item is in both lists.
        int langSize = this.dialog.getLanguageList().size();
        for (int i = 0; i < langSize; i++)
            (this.dialog.getLanguageList().get(i)).setSelectedLng(false);

        (this.dialog.getFilteredLanguages().get(this.position)).setSelectedLng(true);
        // Rebinds every row so that ticks follow the new flags.
        this.dialog.notifyDataSetChanged();
    }

    public LanguageClickListener(LanguageAdapter dialog, SharedPreferences preferences, int position, LanguageAdapter.LanguageViewHolder holder) {
        super();
        this.dialog = dialog;
        this.preferences = preferences;
        this.position = position;
        this.holder = holder;
    }

    public final LanguageAdapter dialog;
    public final SharedPreferences preferences;
    public final int position;
    public final LanguageAdapter.LanguageViewHolder holder;
}
