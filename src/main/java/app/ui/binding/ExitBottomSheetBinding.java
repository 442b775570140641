/*
 * Holds the exit_bottom_sheet layout, with its root cast to LinearLayout, plus the ad frame and
 * the cancel and confirm buttons. There is no separate bind here: inflate builds the layout
 * without a parent, looks up each view by id, leaves the labelled block at the first null, and
 * throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

/**
 * Binding for exit_bottom_sheet, MainActivity's exit sheet (bottomSheatBinding). BottomSheetHandler
 * puts the native ad into adFramee.
 */
public final class ExitBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFramee;

  @NonNull
  public final Button exitCancel;

  @NonNull
  public final Button exitConfirm;

  private ExitBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFramee,
      @NonNull Button exitCancel, @NonNull Button exitConfirm) {
    this.rootView = rootView;
    this.adFramee = adFramee;
    this.exitCancel = exitCancel;
    this.exitConfirm = exitConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.exit_bottom_sheet, null, false);
    int id;
    missingId: {
      id = R.id.adFramee;
      FrameLayout adFramee = root.findViewById(id);
      if (adFramee == null) {
        break missingId;
      }

      id = R.id.exitCancel;
      Button exitCancel = root.findViewById(id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exitConfirm;
      Button exitConfirm = root.findViewById(id);
      if (exitConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ExitBottomSheetBinding((LinearLayout) root, adFramee, exitCancel, exitConfirm);
    }
    // id still holds the first view that was not found, so the message names exactly that one.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
