/*
 * Tracks an interstitial's full-screen lifecycle in the static OpenApp.isInterstitialShowing flag,
 * and after dismissal has the AdManagerHolder's adManager load another ad with its adCallback.
 */
package app.ads;

import android.util.Log;

import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdInterstitial", "onAdDismissedFullScreenContent");
        // The shown ad is cleared before reloadInterstitial, so the manager holds no used ad while
        // the next one loads.
        callback.adManager.interstitialAd =null;


        OpenApp.isInterstitialShowing = false;

        callback.adManager.reloadInterstitial(callback.adCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkParameterIsNotNull(error, "p0");
        // A failure to show only resets the flag and starts no reload.
        OpenApp.isInterstitialShowing = false;

    }

    @Override
    public void onAdShowedFullScreenContent() {
        OpenApp.isInterstitialShowing = true;

    }

    public InterstitialAdCallback(AdManagerHolder callback) {
        super();
        this.callback = callback;
    }

    public final AdManagerHolder callback;
}
