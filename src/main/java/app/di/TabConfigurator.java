/*
 * Tab strategy for the main activity: each tab's label is the activity's tabTitles entry at the
 * same position.
 */
package app.di;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public TabConfigurator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

        // Position comes straight from the mediator, so tabTitles needs an entry for every page or
        // this indexing throws.
        tab.setText(this.activity.tabTitles[position]);
    }
}
