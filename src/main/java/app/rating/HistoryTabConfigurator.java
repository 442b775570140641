package app.rating;

import c.e.b.e.a0.e_2;

import com.google.android.material.tabs.TabLayout;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names each tab from the activity's tabTitles. The position i must be a valid index into that
 * array.
 */
public final class HistoryTabConfigurator implements e_2.b {
    public final HistoryActivity activity;

    public HistoryTabConfigurator(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void a(TabLayout.Tab tab, int i) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        tab.setText(this.activity.tabTitles[i]);
    }
}
