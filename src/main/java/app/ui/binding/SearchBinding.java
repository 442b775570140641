package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the six stored views of a search screen: root layout, voice and search icons, an error
 * TextView, the result RecyclerView and the EditText input. Any other view must be found
 * separately.
 */
public final class SearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * Takes 29 views but keeps six. Fifteen parameters are ImageView or TextView, so a wrong
   * argument order compiles silently. For example, btnVoice is the seventh argument, while
   * micIcon, the twenty-first, is discarded. Every parameter other than rootView, btnVoice,
   * errorMessage, searchIcon, recyclerView and searchInput goes unused here.
   */
  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView backIcon, @NonNull ImageView clearIcon, @NonNull ImageView copyIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView btnVoice, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout listeningView, @NonNull ImageView searchIcon,
      @NonNull TextView historyLabel, @NonNull TextView listeningWord, @NonNull TextView sortLabel,
      @NonNull TextView suggestionsLabel, @NonNull LinearLayout filterBar,
      @NonNull LinearLayout suggestionBar, @NonNull LinearLayout historyBar,
      @NonNull LinearLayout resultBar, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchInput, @NonNull ImageView micIcon,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView speakIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView settingsIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.errorMessage = errorMessage;
    this.searchIcon = searchIcon;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

}
