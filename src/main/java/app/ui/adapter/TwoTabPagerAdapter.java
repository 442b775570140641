/*
 * Supplies a ViewPager2 with two history pages: HistoryFragment at position 0 and
 * DictionaryHistoryFragment at position 1.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dictionary.ui.DictionaryHistoryFragment;
import app.dictionary.ui.HistoryFragment;
import app.dictionary.ui.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TwoTabPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any other position returns HomeFragment; because getItemCount is 2, that branch runs
        // only if the count grows without a new case.
        switch (position) {
            case 0:
                return new HistoryFragment();
            case 1:
                return new DictionaryHistoryFragment();
            default:
                return new HomeFragment();
        }
    }

    public TwoTabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
    }
}
