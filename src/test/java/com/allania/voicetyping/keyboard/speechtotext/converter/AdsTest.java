/*
 * Robolectric tests for two areas. One is copy and share through TextActions on the Translate tab.
 * The other is the ad code when no ad is served: app-open, interstitial, banner, native and cached
 * native ads. Each test opens MainActivity on a tab and advances the main looper one second
 * between clicks. It then checks the clipboard, started intents, toasts, dialogs and the callbacks
 * it passed in. Ad results are captured in lists or arrays through Kotlin Function1 lambdas that
 * return Unit.INSTANCE, and the lists are asserted after the looper has run.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import app.ads.BannerAdLoader;
import app.ads.BannerHolder;
import app.ads.DetailedAdLoadedListener;
import app.ads.LoadingDialog;
import app.ads.NativeAdHelper;
import app.settings.TextActions;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ThemeActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware;
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.RemoteConfigEngine;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Copy and share through TextActions, and the ad paths with the stand-in serving no ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The test application; AdsTest also casts it to AppClass to reach the app-open ad holder.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The main screen on the given tab, past the buttons' one-second click throttle. */
    private static MainActivity tab(int index) {
        // setCurrentItem with smoothScroll false jumps straight to the page with no scroll
        // animation.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        pass();
        return main;
    }

    /**
     * Advances the main looper clock by one second, running everything posted in that window.
     */
    private static void pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void translateTabCopiesAndSharesAndEmptyTextOnlyShowsAToast() {
        MainActivity main = tab(2);
        ((EditText) main.findViewById(R.id.inputET)).setText("Vanakkam");
        // Copying with text present puts it on the system clipboard as the primary clip's first
        // item.
        main.findViewById(R.id.copyInputText).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Vanakkam", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pass();
        main.findViewById(R.id.shareInputText).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent inside a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Vanakkam", send.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) main.findViewById(R.id.inputET)).setText("");
        pass();
        main.findViewById(R.id.copyInputText).performClick();
        assertEquals("Enter some text to copy", ShadowToast.getTextOfLatestToast());
        // An empty copy only shows a toast and leaves the earlier clip in place.
        assertEquals("Vanakkam", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pass();
        main.findViewById(R.id.shareInputText).performClick();
        assertEquals("Enter some text to share", ShadowToast.getTextOfLatestToast());
        // An empty share starts no activity at all, so the queue of started intents is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoAdTheCallersGoOnAndNoLoadingDialogStays() {
        // app-open: the load AppClass started fails; coming to the foreground tries again, shows nothing
        OpenApp openApp = ((AppClass) app).getOpenApp();
        MainActivity main = tab(0);
        assertFalse(openApp.isLoadingAd);
        assertNull(openApp.appOpenAd);
        // Checks every dialog shown so far, so a LoadingDialog that opened and was never dismissed
        // would fail here.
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
        // loadInterstitialAd gets three callbacks: the first records each result, the second
        // records each close, and the third ignores its argument.
        Runnable load = () -> TextActions.INSTANCE.loadInterstitialAd(main, 0, "test", "id", " ",
                ad -> { results.add(ad); return Unit.INSTANCE; },
                ad -> { closed.add(ad); return Unit.INSTANCE; },
                ad -> Unit.INSTANCE);
        // While online the first run delivers nothing, even after a second on the looper.
        load.run();
        pass();
        assertTrue(results.isEmpty());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, the result is already there right after run, with no looper pass, and it is
        // null; the close callback is never called.
        load.run();
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(closed.isEmpty());
    }

    /** A served native ad, as the real loader would hand it on: a headline and four and a half stars. */
    private static final c.e.b.d.f.a.le AD = new c.e.b.d.f.a.le() {
        public void destroy() {}
        public String getBody() { return null; }
        public String getCallToAction() { return null; }
        public String getHeadline() { return "Headline"; }
        public NativeAd.Image getIcon() { return null; }
        public MediaContent getMediaContent() { return null; }
        public Double getStarRating() { return 4.5; }
    };

    /** Failures reach the callers, a loaded ad shows its rating, a cached ad arrives on the main thread. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void adResultsReachTheirCallersOnTheMainThread() throws Exception {
        MainActivity main = tab(0);
        List<Object> failures = new ArrayList<>();
        // The helper's failure callback receives only a message; the null arguments are part of
        // this call as written.
        new NativeAdHelper(main).loadAd(null, new FrameLayout(main), R.layout.dictionary_native_ad, "id", null,
                message -> { failures.add(message); return Unit.INSTANCE; });
        // A raw Function1 keeps the call compiling under the unchecked and rawtypes suppression on
        // this method.
        Function1 onBannerError = message -> { failures.add("first " + message); return Unit.INSTANCE; };
        // Drives the banner listener's failure path directly with error code 3 and the message "No
        // fill.".
        new BannerAdLoader(new BannerHolder(main, new FrameLayout(main)), onBannerError, null).onAdFailedToLoad(new LoadAdError(3, "No fill."));
        pass();
        // The order shows the banner's message arrived ahead of the helper's, even though the
        // helper was called first.
        assertEquals(List.of("first No fill.", "No fill."), failures);

        FrameLayout container = new FrameLayout(main);
        new DetailedAdLoadedListener(new BannerHolder(main, container), R.layout.keyboard_native_ad, container).onNativeAdLoaded(AD);
        // The float rating must equal 4.5 exactly, because the delta is 0; the same check after
        // showAd shows that both paths fill ad_stars.
        assertEquals(4.5f, ((RatingBar) container.findViewById(R.id.ad_stars)).getRating(), 0f);
        new NativeAdHelper(main).showAd(container, R.layout.dictionary_native_ad, AD);
        assertEquals(4.5f, ((RatingBar) container.findViewById(R.id.ad_stars)).getRating(), 0f);

        AdLoaderLifeCycleAware loader = new AdLoaderLifeCycleAware(true, "test", false, main);
        // adCache is private, so reflection seeds it with the served ad under key 7 before loadAd
        // asks for that key.
        Field cache = AdLoaderLifeCycleAware.class.getDeclaredField("adCache");
        cache.setAccessible(true);
        ((SparseArray) cache.get(loader)).put(7, AD);
        Thread[] delivered = new Thread[1];
        loader.loadAd(main, false, 7, "id", ad -> { delivered[0] = Thread.currentThread(); return Unit.INSTANCE; });
        HistoryTest.waitFor(() -> delivered[0] != null);
        // Whatever thread the callback ran on, it must be the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), delivered[0]);

        // a fetch that completes after release reports nothing and does not throw
        RemoteConfigEngine.INSTANCE.activateIt(main, (ok, engine) -> Unit.INSTANCE);
        RemoteConfigEngine.INSTANCE.release();
        pass();
    }
}
