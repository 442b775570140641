/*
 * Walks the app under Robolectric with native graphics on a 360 by 720 dp xhdpi screen. It starts
 * at the splash screen, goes through the guide and keyboard setup, then covers the four main tabs,
 * the premium screen and both exit dialogs. It finishes with the keyboard service's input view.
 * Each next screen is built from the intent the previous one started, through follow. Each screen
 * is rendered through render and written as a PNG through save. shot draws a dimmed copy of any
 * dialog that is showing over the screen image. Order matters: the second back press depends on
 * the rating flag written between the two presses.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdUtilsKt;
import app.settings.PreferenceStore;
import app.translate.TranslateDataCoroutine;

import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import translator.TranslatorStandIn;

/**
 * The start command (README, "Start"): runs the app under Robolectric from the launcher the way a
 * first-time user goes and writes a PNG of each screen to target/screens/. Not part of the normal
 * test run; start it with {@code mvn -B test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    /**
     * A relative path, so the files land under the working directory that Maven runs from.
     */
    private static final File DIR = new File("target/screens");

    @Test
    public void start() throws IOException {
        DIR.mkdirs();
        // The translator's address setting points at the local stand-in, never the real service.
        new PreferenceStore(RuntimeEnvironment.getApplication())
                .putString(TranslateDataCoroutine.ADDRESS_KEY, TranslatorStandIn.start());
        Activity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shot(splash, "01-splash");
        // Advancing the looper by the splash delay lets the splash screen's delayed start happen,
        // so follow can find the next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));

        Activity guide = follow(splash);
        shot(guide, "02-guide");
        guide.findViewById(R.id.get_started).performClick();

        Activity setup = follow(guide);
        shot(setup, "03-keyboard-setup");

        // The main screen is built directly rather than followed from the setup screen.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        String[] tabs = {"04-main-home", "05-main-dictionary", "06-main-translate", "07-main-settings"};
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Tab index i is also the pager item index, so the names must stay in pager order.
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i, false);
            shot(main, tabs[i]);
        }
        main.findViewById(R.id.premiumIcon).performClick();
        shot(follow(main), "08-premium");

        // With no rating recorded yet, back shows the rating dialog, which shot draws over the
        // screen.
        main.onBackPressed();
        shot(main, "09-exit-rating");
        ShadowDialog.getLatestDialog().dismiss();
        // once a rating was given, back shows the exit sheet
        AdUtilsKt.getMyPreferences(main).edit().putBoolean("isRatingDoneFirstTime", true).commit();
        main.onBackPressed();
        shot(main, "10-exit-sheet");
        ShadowDialog.getLatestDialog().dismiss();

        // the keyboard as it opens over the home tab's test field
        TamilKeyboardService ime = Robolectric.buildService(TamilKeyboardService.class).create().get();
        EditorInfo field = new EditorInfo();
        field.packageName = ime.getPackageName();
        // The service is not bound to a real editor here, so its mInputEditorInfo field is set by
        // reflection before the input view is created and started.
        ReflectionHelpers.setField(ime, "mInputEditorInfo", field);
        ime.onCreateInputView();
        ime.onStartInputView(field, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Width 720 with height 0 lets the keyboard take its own measured height.
        save(render(ime.getKeyboardRoot(), 720, 0), "11-keyboard");
    }

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next)
                .setup().get();
    }

    private static void shot(Activity activity, String name) throws IOException {
        // Idling first lets pending layout and posted work finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = render(decor, decor.getWidth(), decor.getHeight());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Canvas canvas = new Canvas(bitmap);
            // Dims the screen with a translucent black layer: alpha 0x99 is 153 of 255, about 60
            // percent.
            canvas.drawColor(0x99000000);
            boolean full = dialog.getWindow().getAttributes().height == WindowManager.LayoutParams.MATCH_PARENT;
            // A MATCH_PARENT dialog is drawn at the full screen height; any other dialog uses
            // height 0, so it takes only the height it needs.
            Bitmap top = render(dialog.getWindow().getDecorView(), bitmap.getWidth(), full ? bitmap.getHeight() : 0);
            // Centres the dialog vertically: for a 1440-pixel screen and a 600-pixel dialog, it is
            // drawn at y = (1440 - 600) / 2 = 420.
            canvas.drawBitmap(top, 0, (bitmap.getHeight() - top.getHeight()) / 2f, null);
        }
        save(bitmap, name);
    }

    /** Draws a view at the given size; a height of 0 lets it take the height it needs. */
    private static Bitmap render(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Lays the view out at its measured height, which the bitmap below also uses.
        view.layout(0, 0, width, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(Bitmap bitmap, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[AppStart] wrote target/screens/" + name + ".png");
    }
}
