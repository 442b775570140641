package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import app.ads.LoadingDialog;
import app.settings.TextActions;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: copy and share through TextActions, and the ad paths with the stand-in serving no ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The main screen on the given tab, past the buttons' one-second click throttle. */
    private static MainActivity tab(int index) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        pass();
        return main;
    }

    private static void pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void translateTabCopiesAndSharesAndEmptyTextOnlyShowsAToast() {
        MainActivity main = tab(2);
        ((EditText) main.findViewById(R.id.inputET)).setText("Vanakkam");
        main.findViewById(R.id.copyInputText).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Vanakkam", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pass();
        main.findViewById(R.id.shareInputText).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Vanakkam", send.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) main.findViewById(R.id.inputET)).setText("");
        pass();
        main.findViewById(R.id.copyInputText).performClick();
        assertEquals("Enter some text to copy", ShadowToast.getTextOfLatestToast());
        assertEquals("Vanakkam", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pass();
        main.findViewById(R.id.shareInputText).performClick();
        assertEquals("Enter some text to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoAdTheCallersGoOnAndNoLoadingDialogStays() {
        // app-open: the load AppClass started fails; coming to the foreground tries again, shows nothing
        OpenApp openApp = ((AppClass) app).getOpenApp();
        MainActivity main = tab(0);
        assertFalse(openApp.isLoadingAd);
        assertNull(openApp.appOpenAd);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }

        // interstitial: the home cards' second counted tap calls AdManager.show, which returns at once
        main.findViewById(R.id.themesCardView).performClick();
        pass();
        main.findViewById(R.id.backgroundCardView).performClick();
        pass();
        // the latest start first
        assertEquals(BackgroundActivity.class, shadowOf(shadowOf(main).getNextStartedActivity()).getIntentClass());
        assertEquals(ThemeActivity.class, shadowOf(shadowOf(main).getNextStartedActivity()).getIntentClass());
        assertNull(AdManager.getInstance().interstitialAd);
        assertFalse(OpenApp.isInterstitialShowing);

        // TextActions.loadInterstitialAd (EnableKeyboard's): no ad and no "closed" call, online or not
        List<Object> results = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        Runnable load = () -> TextActions.INSTANCE.loadInterstitialAd(main, 0, "test", "id", " ",
                ad -> { results.add(ad); return Unit.INSTANCE; },
                ad -> { closed.add(ad); return Unit.INSTANCE; },
                ad -> Unit.INSTANCE);
        load.run();
        pass();
        assertTrue(results.isEmpty());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        load.run();
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(closed.isEmpty());
    }
}
