package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps back and forward ImageViews plus textTab, which here is a TextView, unlike the ImageView
 * of the same name in IconBinding.
 */
public final class ImageTextBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final TextView textTab;

  /**
   * rootView is accepted but not stored.
   */
  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView forwardButton, @NonNull TextView textTab) {
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.textTab = textTab;
  }

}
