package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a screen with four Buttons (appReview, moreapps, privacyPolicy, updateApp), a FrameLayout
 * container, a nested ToolbarBinding and a ShimmerFrameLayout. All of them are supplied by the
 * caller.
 */
public final class ShimmerButtonsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button appReview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button moreapps;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button updateApp;

  /**
   * Named like a text view but typed ShimmerFrameLayout, so shimmer calls apply to it, not
   * setText.
   */
  @NonNull
  public final ShimmerFrameLayout updateTextview;

  /**
   * Twelve arguments, eight stored; rootCardView, rootLayout, topEnd (a Guideline) and topImage
   * are dropped. The four Buttons are positional, so their order decides which field gets each.
   */
  public ShimmerButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button appReview,
      @NonNull FrameLayout container, @NonNull Button moreapps, @NonNull Button privacyPolicy,
      @NonNull CardView rootCardView, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline topEnd, @NonNull ImageView topImage, @NonNull ToolbarBinding toolbar,
      @NonNull Button updateApp, @NonNull ShimmerFrameLayout updateTextview) {
    this.rootView = rootView;
    this.appReview = appReview;
    this.container = container;
    this.moreapps = moreapps;
    this.privacyPolicy = privacyPolicy;
    this.toolbar = toolbar;
    this.updateApp = updateApp;
    this.updateTextview = updateTextview;
  }

}
