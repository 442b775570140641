// Stand-in for Google Mobile Ads: InterstitialAdLoadCallback, with the obfuscated LoadAdError o.
package com.google.android.gms.ads.interstitial;

import c.e.b.d.a.o;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(o error) {
    }
}
