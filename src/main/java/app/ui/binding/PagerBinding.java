package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds a pager screen: root ConstraintLayout, a TabLayout, a ViewPager2 and a nested IconBinding.
 * The field called backButton is that nested binding, not a view; the actual back ImageView is
 * backButton.backButton.
 */
public final class PagerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconBinding backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * appBarLayout is accepted but not stored.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull IconBinding backButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

}
