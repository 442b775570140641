/*
 * A RecyclerView adapter with one row per drawable id in logos. Each row's icon shows that
 * drawable, and a tap sends the row's position to the ThemeSelectListener through
 * ThemeClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThemeAdapter(Context context, int[] logos, ThemeSelectListener themes) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(logos, "logos");
        Intrinsics.checkParameterIsNotNull(themes, "themes");
        this.logos = logos;
        this.themes = themes;
    }

    /**
     * Both fields are public because ThemeClickListener reads themes; after logos is replaced, a
     * notify call is needed to refresh the rows.
     */
    public int logos[];
    public ThemeSelectListener themes;

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty array shows no rows.
        return logos.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The icon is looked up by R.id.icon on every bind, and a new listener is set each time so
        // a recycled view reports its current position.
        View itemView2 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "holder.itemView");
        ((RoundedImageView) itemView2.findViewById(R.id.icon)).setImageResource(logos[position]);

        View itemView3 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "holder.itemView");
        ((RoundedImageView) itemView3.findViewById(R.id.icon)).setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ThemeViewHolder(view);
    }

    /**
     * The view holder keeps no view references, so views are found through itemView.
     */
    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Receives the position of the tapped theme, which is an index into logos.
     */
    public interface ThemeSelectListener {
        void onThemeSelected(int position);
    }
}
