package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * What InterstitialAdCallback needs once an interstitial is dismissed: the manager to clear and
 * the load callback to reload with.
 */
public final class AdManagerHolder {
    public AdManagerHolder(AdManager adManager, InterstitialAdLoadCallback adCallback) {
        super();
        this.adManager = adManager;
        this.adCallback = adCallback;
    }

    public final AdManager adManager;
    public final InterstitialAdLoadCallback adCallback;
}
