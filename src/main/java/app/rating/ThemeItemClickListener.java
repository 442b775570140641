package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Applies a chosen theme. It stores the item's position, resets the background and gallery
 * choices, and makes this item the only selected entry.
 */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeActivity themeActivity;
    public final AlertDialog dialog;
    public final Ref.IntRef item;

    public ThemeItemClickListener(ThemeActivity themeActivity, Ref.IntRef item, AlertDialog dialog) {
        this.themeActivity = themeActivity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String tag = "TAG";
        StringBuilder stringBuilder = new StringBuilder();
        final String message = "launchCustom:  myposition  ";
        stringBuilder.append(message);
        stringBuilder.append(item.element);

        boolean off = false;
        boolean on = true;
        Log.e(tag, stringBuilder.toString());
        SharedPreferences.Editor editor = themeActivity.getSharedPreferences("sharepref", Context.MODE_PRIVATE).edit();
        final String themePositionKey = "themePosition";
        editor.putInt(themePositionKey, item.element);
        final String backgroundPositionKey = "backgroundPosition";
        // A backgroundPosition of -1 plus these flags record that a theme, not a background or
        // gallery image, is the active choice.
        editor.putInt(backgroundPositionKey, -1);
        final String fromThemeKey = "FromTheme";
        editor.putBoolean(fromThemeKey, on);
        final String fromBackgroundKey = "fromBackground";
        editor.putBoolean(fromBackgroundKey, off);
        final String galleryImageKey = "galleryImage";
        editor.putBoolean(galleryImageKey, off);
        editor.apply();
        editor.commit();
        Toast.makeText(themeActivity, "Theme Applied Successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Every flag is cleared first, so exactly one item ends up selected. item.element must be a
        // valid index into themeList.
        int size = themeActivity.themeList.size();
        for (int i = 0; i < size; i++) {
            themeActivity.themeList.get(i).isSelected = false;
        }
        themeActivity.themeList.get(item.element).isSelected = on;
        RecyclerView.Adapter adapter = themeActivity.adapter;
        // A null adapter throws only after the preferences and selection flags have already
        // changed.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }
}
