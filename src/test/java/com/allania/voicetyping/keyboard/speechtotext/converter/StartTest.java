/*
 * Covers the app's start and exit paths, the settings switches and the keyboard setup screen. The
 * start test first checks the state the application sets up itself, then follows the splash
 * screen's delayed navigation. On the first run it goes to the guide, on later runs to the main
 * screen, and with an "activityAddress" extra to the screen that number picks. The exit test walks
 * the back-press order: the rating dialog first, then the exit sheet once a rating is stored.
 * Settings switches are checked through the "sharepref" preferences, and the setup screen through
 * the input-method state faked on the shadow InputMethodManager and in Settings.Secure.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.EnableKeyboard;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.UserGuide;
import com.allania.voicetyping.keyboard.speechtotext.converter.ime.TamilKeyboardService;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.Collections;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdUtilsKt;
import app.settings.SettingsManager;

/** Start path, exit path, settings switches and the keyboard setup states. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Application context, used for the database path, the preferences and the system services
     * faked below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calls made one after another see
     * successive starts. The assertNotNull fails the test when nothing was started.
     */
    private Class<?> nextStarted(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return shadowOf(next).getIntentClass();
    }

    @Test
    public void startsFromApplicationThroughSplashAndGuideToMainScreen() throws Exception {
        // These checks hold because the application object is created before the test runs: the
        // flag is set, the "hndtml" database file exists, and Koin resolves SettingsManager.
        assertTrue(AppClass.isInitialized);
        assertTrue(app.getDatabasePath("hndtml").exists());
        assertNotNull(KoinJavaComponent.get(SettingsManager.class));
        // The suggestion list fills in the background, so this polls up to 100 times at 50 ms,
        // about five seconds, before the assert.
        for (int i = 0; i < 100 && AppClass.englishSuggestionList.isEmpty(); i++) Thread.sleep(50);
        assertFalse(AppClass.englishSuggestionList.isEmpty());

        // first run: splash -> guide; the guide's "get started" -> keyboard setup, "skip" -> main
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The splash screen navigates only after SPLASH_DELAY_MS, so the clock is moved by exactly
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
        assertEquals(UserGuide.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
        UserGuide guide = Robolectric.setupActivity(UserGuide.class);
        guide.findViewById(R.id.skip_btn).performClick();
        assertEquals(MainActivity.class, nextStarted(guide));
        guide.findViewById(R.id.get_started).performClick();
        assertEquals(EnableKeyboard.class, nextStarted(guide));

        // later runs go to the main screen; the keyboard's shortcut goes to the screen it names
        splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
        assertEquals(MainActivity.class, nextStarted(splash));
        splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(app, SplashScreenActivity.class).putExtra("activityAddress", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
        assertEquals(ThemeActivity.class, nextStarted(splash));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The main screen has four tabs, and the one at index 2 is labelled "Translate".
        assertEquals(4, tabs.getTabCount());
        assertEquals("Translate", tabs.getTabAt(2).getText().toString());
        main.findViewById(R.id.themesCardView).performClick();
        assertEquals(ThemeActivity.class, nextStarted(main));
        main.findViewById(R.id.premiumIcon).performClick();
        assertEquals(com.allania.voicetyping.keyboard.speechtotext.converter.activities.PremiumScreen.class,
                nextStarted(main));
    }

    @Test
    public void backShowsRatingDialogFirstAndExitSheetOnceRated() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // While no rating is stored, back shows the rating dialog, which is a different dialog
        // from the exit bottom sheet.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotSame(main.bottomSheetDialog, rating);

        ((MaterialRatingBar) rating.findViewById(R.id.ratingBar)).setRating(5f);
        rating.findViewById(R.id.submitRating).performClick();
        assertFalse(rating.isShowing());
        // Five stars and submit close the dialog and start a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        // with no store app, five stars still close the dialog and save the rating
        AdUtilsKt.getMyPreferences(main).edit().putBoolean("isRatingDoneFirstTime", false).commit();
        // With activity checking on, starting an intent that no activity resolves throws instead
        // of being recorded. The VIEW intent therefore fails, which leads to the toast below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) again.findViewById(R.id.ratingBar)).setRating(5f);
        again.findViewById(R.id.submitRating).performClick();
        assertFalse(again.isShowing());
        assertEquals("No app store installed.", ShadowToast.getTextOfLatestToast());

        // After the five-star rating, back shows the exit sheet, and its confirm button finishes
        // the activity.
        main.onBackPressed();
        assertTrue(main.bottomSheetDialog.isShowing());
        main.bottomSheatBinding.exitConfirm.performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Each call builds a new MainActivity on page 3, the settings page, so its switches are set
     * from the stored preferences.
     */
    private MainActivity settingsTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        idle();
        return main;
    }

    @Test
    public void settingsSwitchesWriteSharepref() {
        MainActivity main = settingsTab();
        Switch emoji = main.findViewById(R.id.emojiSwitch);
        Switch sound = main.findViewById(R.id.soundSwitch);
        // The emoji switch starts on with nothing stored.
        assertTrue(emoji.isChecked());
        emoji.performClick();
        sound.performClick();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharepref", Context.MODE_PRIVATE);
        // The getBoolean defaults are the opposite of the expected values, so a pass proves each
        // key was written. The vibration switch was not tapped and still reads true.
        assertFalse(prefs.getBoolean("checkemoji", true));
        assertFalse(prefs.getBoolean("checksound", true));
        assertTrue(prefs.getBoolean("checkvibration", true));
        emoji.performClick();
        // A second emoji tap writes true again, checked this time against a default of false.
        assertTrue(prefs.getBoolean("checkemoji", false));

        // the screen opened again shows Symbols as stored, off and on
        ((Switch) main.findViewById(R.id.symbolsSwitch)).setChecked(false);
        assertFalse(prefs.getBoolean("checksymbols", true));
        main = settingsTab();
        assertFalse(((Switch) main.findViewById(R.id.symbolsSwitch)).isChecked());
        ((Switch) main.findViewById(R.id.symbolsSwitch)).setChecked(true);
        main = settingsTab();
        assertTrue(((Switch) main.findViewById(R.id.symbolsSwitch)).isChecked());

        // rate us: five stars with no store app close the dialog
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.settingRateUs).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) rate.findViewById(R.id.ratebar)).setRating(5f);
        rate.findViewById(R.id.rateCardView).performClick();
        assertFalse(rate.isShowing());
        assertEquals("No app store installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enableKeyboardGoesThroughItsThreeStates() {
        // The same controller is paused and resumed later, so the screen re-reads the input-method
        // state without being rebuilt.
        ActivityController<EnableKeyboard> controller = Robolectric.buildActivity(EnableKeyboard.class).setup();
        EnableKeyboard setup = controller.get();
        Button button = setup.findViewById(R.id.keyboardSetting);
        // State 1: the keyboard is not enabled, the button reads "enable" and opens the system
        // input-method settings.
        assertEquals(setup.getString(R.string.enable), button.getText().toString());
        button.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());

        // back from the system settings with the keyboard enabled: state 2, the picker
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), TamilKeyboardService.class.getName(), "Tamil", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // A different default input method keeps the screen in state 2: enabled but not picked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example/.Other");
        controller.pause().resume();
        assertEquals(setup.getString(R.string.switchs), button.getText().toString());
        assertEquals(setup.getString(R.string.switch_to_tamil),
                ((TextView) setup.findViewById(R.id.textView2)).getText().toString());

        // picked as the default: state 3, finish opens the main screen
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idle();
        assertEquals(setup.getString(R.string.finish), button.getText().toString());
        // resumed while already the default: still state 3
        controller.pause().resume();
        assertEquals(setup.getString(R.string.finish), button.getText().toString());
        // state 3 ignores taps within a second of the last one (the clock starts near 0 here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        assertEquals(MainActivity.class, nextStarted(setup));
    }
}
