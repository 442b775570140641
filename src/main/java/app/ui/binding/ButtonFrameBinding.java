/*
 * Holds views from a layout whose root is a ConstraintLayout: a settings button, a FrameLayout
 * container and a rowTitle button. It performs no lookup, so callers must pass views that are
 * already inflated.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonFrameBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button rowTitle;

  /**
   * Of six arguments only four become fields; rootLayout and title are accepted and dropped. Both
   * Button parameters share a type, so their order decides which field each fills.
   */
  public ButtonFrameBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSettings,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootLayout,
      @NonNull Button rowTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.container = container;
    this.rowTitle = rowTitle;
  }

}
