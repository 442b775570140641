package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a card layout's root, its background ConstraintLayout, an ImageView and the tvMin
 * TextView. The views arrive from the caller through the constructor, with no lookup here.
 */
public final class CardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMin;

  /**
   * iconView and imageView are both ImageView; only the fourth argument is stored, as imageView,
   * and iconView is not kept.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background,
      @NonNull ImageView iconView, @NonNull ImageView imageView, @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.tvMin = tvMin;
  }

}
