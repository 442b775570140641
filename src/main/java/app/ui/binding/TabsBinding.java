package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps only the root ConstraintLayout and a nested ToolbarBinding, the latter exposed as
 * toolbar1.
 */
public final class TabsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar1;

  /**
   * toolbar1 is filled from the toolbar parameter. appBarLayout, tabLayout and the ViewPager, the
   * older non-ViewPager2 class, are not stored.
   */
  public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar1 = toolbar;
  }

}
