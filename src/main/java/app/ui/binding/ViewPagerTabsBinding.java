package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tabbed screen: root ConstraintLayout, a TabLayout, a ViewPager2 and a nested
 * ImageTextBinding called tabItem. Its back, forward and text views are reached through tabItem.
 * As elsewhere, all views come from the caller.
 */
public final class ViewPagerTabsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageTextBinding tabItem;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * appBarLayout is accepted but not stored.
   */
  public ViewPagerTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageTextBinding tabItem, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabItem = tabItem;
    this.viewPager = viewPager;
  }

}
