/*
 * Supplies a ViewPager2 with four fragment pages: home, dictionary, translate and settings, at
 * positions 0 to 3.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dictionary.ui.DictionaryFragment;
import app.dictionary.ui.HomeFragment;
import app.dictionary.ui.SettingFragment;
import app.dictionary.ui.TranslateFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FourTabPagerAdapter extends FragmentStateAdapter {

    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is returned on every call, as FragmentStateAdapter expects, and any
        // position outside 0–3 falls back to HomeFragment.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new DictionaryFragment();
            case 2:
                return new TranslateFragment();
            case 3:
                return new SettingFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the switch cases; raising it without adding a case shows
        // HomeFragment on the extra pages.
        return 4;
    }

    public FourTabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
    }
}
