package app.ads;

import android.util.Log;

import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends c.e.b.d.a.m_2 {
    @Override
    public void a() {
        Log.e("AdInterstitial", "onAdDismissedFullScreenContent");
        // The used ad and the showing flag are cleared before reloading, so the next load starts
        // from an empty slot.
        callback.adManager.interstitialAd =null;


        OpenApp.isInterstitialShowing = false;

        callback.adManager.reloadInterstitial(callback.adCallback);
    }

    @Override
    public void b(c.e.b.d.a.a error) {
        Intrinsics.checkParameterIsNotNull(error, "p0");
        // A failed show clears the flag but starts no reload.
        OpenApp.isInterstitialShowing = false;

    }

    @Override
    public void c() {
        OpenApp.isInterstitialShowing = true;

    }

    public InterstitialAdCallback(AdManagerHolder callback) {
        super();
        this.callback = callback;
    }

    public final AdManagerHolder callback;
}
