/*
 * Holds the root of the custom_rate layout and typed references to its rating bar, not-now button,
 * submit text and message text. inflate builds the layout and hands it to bind. bind looks each
 * view up by id in a fixed order, then either returns a binding with all four or throws, naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binding for custom_rate, the rating dialog RatingDialog2 shows.
 */
public final class CustomRateBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final View notNowButton;

  @NonNull
  public final TextView submitRating;

  @NonNull
  public final TextView rateMsgText;

  private CustomRateBinding(@NonNull View rootView, @NonNull MaterialRatingBar ratingBar,
      @NonNull View notNowButton, @NonNull TextView submitRating, @NonNull TextView rateMsgText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.notNowButton = notNowButton;
    this.submitRating = submitRating;
    this.rateMsgText = rateMsgText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRateBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // to a window or container itself.
    return bind(inflater.inflate(R.layout.custom_rate, null, false));
  }

  @NonNull
  public static CustomRateBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of the labelled block with id still holding the view
    // that was not found, and falls through to the throw.
    missingId: {
      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      View notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.submitRating;
      TextView submitRating = rootView.findViewById(id);
      if (submitRating == null) {
        break missingId;
      }

      id = R.id.rateMsgText;
      TextView rateMsgText = rootView.findViewById(id);
      if (rateMsgText == null) {
        break missingId;
      }

      return new CustomRateBinding(rootView, ratingBar, notNowButton, submitRating, rateMsgText);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
