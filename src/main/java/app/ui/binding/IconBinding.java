package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps three ImageView references for back, forward and textTab. It has no rootView field, so the
 * layout root must be held elsewhere.
 */
public final class IconBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView textTab;

  /**
   * homeButton, rootView and title are accepted but not stored; swapping the same-typed ImageView
   * arguments would compile yet wire the wrong views.
   */
  public IconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeButton,
      @NonNull ImageView backButton, @NonNull ImageView forwardButton,
      @NonNull ImageView textTab, @NonNull TextView title) {
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.textTab = textTab;
  }

}
