/*
 * Holds views for a screen built on a ConstraintLayout root: an ad FrameLayout, an
 * AutoCompleteTextView search field, header and section layouts, several text and image views, and
 * a ShimmerFrameLayout from the Facebook shimmer library. Like the other bindings it only stores
 * what the caller passes in.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class MainScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerLayout;

  @NonNull
  public final ConstraintLayout clYoutube;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final TextView google;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final ConstraintLayout homeHeader;

  @NonNull
  public final ImageView imageView5;

  /**
   * Despite its name, imageViewYou is a TextView, as is imageViewYou2, so only text APIs apply.
   */
  @NonNull
  public final TextView imageViewYou;

  @NonNull
  public final TextView imageViewYou2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Takes 27 views but stores 14 of them; btnAllLazy1, btnBG, btnForward, youtubeText, homeButton,
   * aboutButton, llTttGame, templatesLayout, templatesCard, sisterButton, templatesButton,
   * youtubeTextDescription and youtubeTextFull are dropped. Many parameters share a type, such as
   * nine ImageViews and eight TextViews, so the argument order alone decides which view lands in
   * each field.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerLayout, @NonNull CardView btnAllLazy1,
      @NonNull ConstraintLayout btnBG, @NonNull ImageView btnForward, @NonNull ConstraintLayout clYoutube,
      @NonNull TextView youtubeText, @NonNull AutoCompleteTextView etSearch, @NonNull ImageView homeButton,
      @NonNull ImageView aboutButton, @NonNull TextView google, @NonNull ConstraintLayout llTttGame,
      @NonNull TextView googleText, @NonNull ConstraintLayout homeHeader, @NonNull ImageView imageView5,
      @NonNull TextView imageViewYou, @NonNull ConstraintLayout templatesLayout,
      @NonNull TextView imageViewYou2, @NonNull ImageView ivBack,
      @NonNull CardView templatesCard, @NonNull ConstraintLayout linearLayout,
      @NonNull ImageView sisterButton, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ImageView templatesButton, @NonNull ImageView youtubeIcon,
      @NonNull TextView youtubeTextDescription, @NonNull TextView youtubeTextFull) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.clYoutube = clYoutube;
    this.etSearch = etSearch;
    this.google = google;
    this.googleText = googleText;
    this.homeHeader = homeHeader;
    this.imageView5 = imageView5;
    this.imageViewYou = imageViewYou;
    this.imageViewYou2 = imageViewYou2;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.shimmer = shimmer;
    this.youtubeIcon = youtubeIcon;
  }

}
