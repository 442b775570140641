/*
 * Applies the theme chosen in ThemeActivity. On click it saves the item index as themePosition in
 * the sharepref preferences, clears the background and gallery choices, shows a toast and
 * dismisses the dialog, then marks only that item selected in themeList and refreshes the
 * activity's adapter.
 */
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

public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeActivity themeActivity;
    public final AlertDialog dialog;
    /**
     * Read at click time, so the index used is whatever was last written to element, not its value
     * at construction.
     */
    public final Ref.IntRef item;

    public ThemeItemClickListener(ThemeActivity themeActivity, Ref.IntRef item, AlertDialog dialog) {
        this.themeActivity = themeActivity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Log.e("TAG", "launchCustom:  myposition  " + item.element);
        SharedPreferences.Editor editor = themeActivity.getSharedPreferences("sharepref", Context.MODE_PRIVATE).edit();
        editor.putInt("themePosition", item.element);
        // backgroundPosition -1 and the false background and gallery flags are saved with
        // FromTheme true, in one edit.
        editor.putInt("backgroundPosition", -1);
        editor.putBoolean("FromTheme", true);
        editor.putBoolean("fromBackground", false);
        editor.putBoolean("galleryImage", false);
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
        themeActivity.themeList.get(item.element).isSelected = true;
        RecyclerView.Adapter adapter = themeActivity.adapter;
        if (adapter == null) {
            // An unset adapter throws here, after the preferences are saved and the selection
            // flags changed.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }
}
