package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds the stored views of a review list item: a CardView, a date TextView, a MaterialRatingBar
 * from the materialratingbar library, a downloadCount TextView and a plain View used as divider.
 * Views are passed in, not looked up.
 */
public final class ReviewItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView downloadCount;

  @NonNull
  public final View divider;

  /**
   * Of 13 arguments six become fields. Two CardViews are passed, and the field cardview comes from
   * the fifth argument, not from cardReview. imageView, ratingLayout, normalRating, price,
   * rownumber and smallReview are dropped.
   */
  public ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardReview,
      @NonNull ImageView imageView, @NonNull LinearLayout ratingLayout, @NonNull CardView cardview,
      @NonNull TextView date, @NonNull MaterialRatingBar ratingBar, @NonNull TextView downloadCount,
      @NonNull TextView normalRating, @NonNull TextView price, @NonNull TextView rownumber,
      @NonNull TextView smallReview, @NonNull View divider) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.date = date;
    this.ratingBar = ratingBar;
    this.downloadCount = downloadCount;
    this.divider = divider;
  }

}
