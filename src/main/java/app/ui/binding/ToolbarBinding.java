/*
 * Pairs a toolbar's back ImageView and title TextView and can build itself from an inflated view.
 * bind looks up R.id.back, then R.id.title, and fails with a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

public final class ToolbarBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.backButton = backButton;
    this.titleText = titleText;
  }

  /**
   * Each step sets id before its lookup, so leaving the labelled block carries the id that failed.
   * For example, if back exists but title does not, the message names R.id.title. rootView must be
   * a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, backButton, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
