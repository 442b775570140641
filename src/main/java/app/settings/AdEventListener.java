/*
 * Relays ad SDK events for one interstitial to two callbacks. A close runs onAdClosedCallback, a
 * finished load runs onAdOpenedCallback, and a load failure does nothing.
 */
package app.settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;

/**
 * Both forwarding callbacks receive the same interstitialAd given at construction.
 */
public final class AdEventListener extends AdListener {

    public final Function1 onAdClosedCallback;
    public final InterstitialAd interstitialAd;
    public final Function1 onAdOpenedCallback;

    public AdEventListener(Function1 onAdClosedCallback, InterstitialAd interstitialAd, Function1 onAdOpenedCallback) {
        super();
        this.onAdClosedCallback = onAdClosedCallback;
        this.interstitialAd = interstitialAd;
        this.onAdOpenedCallback = onAdOpenedCallback;
    }

    @Override
    public void onAdClosed() {
        onAdClosedCallback.invoke(interstitialAd);

    }

    /**
     * Neither callback runs on a load failure, so a caller waiting on a load hears nothing.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {

    }

    @Override
    public void onAdLoaded() {
        // Fires when the ad finishes loading and passes that same ad along.
        onAdOpenedCallback.invoke(interstitialAd);
    }


}
