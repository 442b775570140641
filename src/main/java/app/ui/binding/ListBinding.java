package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a screen's root ConstraintLayout, its RecyclerView and a nested ToolbarBinding for the
 * included toolbar. Reach the back button and title through toolbar.
 */
public final class ListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final ToolbarBinding toolbar;

  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listItem,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.toolbar = toolbar;
  }

}
