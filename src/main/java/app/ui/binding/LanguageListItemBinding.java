/*
 * Holds the three views of one language list row, found once from an inflated row so callers use
 * fields instead of repeated lookups. bind checks each ID in turn and either returns a binding
 * with every view present or throws, naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

public final class LanguageListItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View card1;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvCountry;

  public LanguageListItemBinding(@NonNull View rootView, @NonNull View card1,
      @NonNull ImageView selectIv, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.card1 = card1;
    this.selectIv = selectIv;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds one row of language_list_item. card1 is only clicked, so it is typed View.
   */
  @NonNull
  public static LanguageListItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so breaking out names the first view that is
    // missing.
    int id;
    // The block is left either by the return, once all three views are found, or by a break, which
    // skips to the code below that turns id into a resource name for the message.
    missingId: {
      id = R.id.card1;
      View card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // A view with this ID that is not an ImageView fails here with ClassCastException, before
      // the null check.
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      return new LanguageListItemBinding(rootView, card1, selectIv, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
