/*
 * Checks that each way of choosing a keyboard look is stored in preferences, marked on its own
 * screen, and used by a newly created keyboard service. The look can be a listed theme, a listed
 * background, or an image picked through a content chooser. Every keyboard check builds a fresh
 * TamilKeyboardService and creates its input view, so the keyboard reads only what was stored.
 * Native graphics mode makes bitmaps decode for real, so background pixels can be compared.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ImportImageActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A theme, a background or a picked image is stored, marked, and shown by the keyboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the screens write, used here to check and to preset stored values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("sharepref", Context.MODE_PRIVATE);

    /**
     * Idling first lets the list lay out and rebind after the last click.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * fail on itemView.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The keyboard view the next input view shows. */
    private static KeyboardView keyboardShown() {
        // A new service instance on each call, so its input view shows the look stored at that
        // moment.
        TamilKeyboardService ime = Robolectric.buildService(TamilKeyboardService.class).create().get();
        ime.onCreateInputView();
        return ime.getKeyboardView();
    }

    private static Bitmap background(KeyboardView view) {
        // The cast expects the keyboard's background to be a BitmapDrawable, which is true for
        // backgrounds and picked images.
        return ((BitmapDrawable) view.getBackground()).getBitmap();
    }

    @Test
    public void appliedThemeIsMarkedAndShownByKeyboard() {
        ThemeActivity activity = Robolectric.setupActivity(ThemeActivity.class);
        RecyclerView list = activity.findViewById(R.id.themeRV);
        // Tapping a theme's image opens a confirm dialog, and applying it closes that dialog.
        row(list, 2).findViewById(R.id.themeImg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.applyTheme).performClick();
        assertFalse(dialog.isShowing());

        // After the list rebinds, only the applied row shows the selected mark.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.selected_theme).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.selected_theme).getVisibility());
        // The theme at position 2 makes the keyboard show the view with id keyboard03.
        assertEquals(R.id.keyboard03, keyboardShown().getId());
    }

    @Test
    public void appliedBackgroundIsMarkedAndShownByKeyboard() {
        BackgroundActivity activity = Robolectric.setupActivity(BackgroundActivity.class);
        RecyclerView list = activity.findViewById(R.id.backgroundRV);
        row(list, 1).findViewById(R.id.applyBackground).performClick();

        // The applied row's button now reads "Applied", and the other rows keep "Apply".
        assertEquals("Applied", ((Button) row(list, 1).findViewById(R.id.applyBackground)).getText().toString());
        assertEquals("Apply", ((Button) row(list, 0).findViewById(R.id.applyBackground)).getText().toString());
        KeyboardView keyboard = keyboardShown();
        assertEquals(R.id.backgroundKeyboard, keyboard.getId());
        // The background at position 1 is the background2 drawable, compared pixel by pixel with
        // sameAs.
        assertTrue(background(keyboard).sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.background2)));
    }

    @Test
    public void pickedImageIsKeptAndShownByKeyboardWhileCancelChangesNothing() throws Exception {
        ImportImageActivity activity = Robolectric.setupActivity(ImportImageActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.chooseImage).performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A cancelled pick stores neither the image key nor the gallery flag.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.contains("URi"));
        assertFalse(prefs.getBoolean("galleryImage", false));

        File picked = new File(app.getCacheDir(), "picked.png");
        // A 7 by 5 image filled with one colour, so its width and any pixel identify it on the
        // keyboard.
        Bitmap image = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Presetting the theme flag shows that a picked image clears it.
        prefs.edit().putBoolean("FromTheme", true).putInt("themePosition", 4).apply();
        activity.findViewById(R.id.chooseImage).performClick();
        picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(prefs.getBoolean("galleryImage", false));
        assertFalse(prefs.getBoolean("FromTheme", true));
        // The stored path lies under the app's files directory, so the keyboard reads a copy kept
        // there rather than the cache file.
        assertTrue(new File(prefs.getString("URi", "")).getPath().startsWith(app.getFilesDir().getPath()));
        KeyboardView keyboard = keyboardShown();
        assertEquals(R.id.backgroundKeyboard, keyboard.getId());
        assertEquals(7, background(keyboard).getWidth());
        // Width 7 and the red pixel at (3, 2), inside the 7 by 5 image, show that the keyboard's
        // background is the picked image.
        assertEquals(Color.RED, background(keyboard).getPixel(3, 2));
    }
}
