package app.rating;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names each tab from the activity's tabTitles. The position must be a valid index into that
 * array.
 */
public final class HistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HistoryActivity activity;

    public HistoryTabConfigurator(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        tab.setText(this.activity.tabTitles[position]);
    }
}
