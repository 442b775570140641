package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial. A show call shows it when one is loaded and otherwise starts a load and
 * returns, so the caller always goes on at once. A dismissed ad is cleared and replaced by
 * InterstitialAdCallback.
 */
public final class AdManager {
    private static AdManager instance;

    public InterstitialAd interstitialAd;
    /** The application context, taken from the first activity shown to. */
    private Context context;
    private boolean isLoading;

    private final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            isLoading = false;
            interstitialAd = ad;
            ad.setFullScreenContentCallback(new InterstitialAdCallback(new AdManagerHolder(AdManager.this, this)));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            isLoading = false;
            interstitialAd = null;
            Log.e("AdInterstitial", error.getMessage() + "-ECode " + error.getCode());
        }
    };

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        showInterstitialAd(activity);
    }

    public void showAd(Activity activity) {
        showInterstitialAd(activity);
    }

    public void showInterstitialAd(Activity activity) {
        this.context = activity.getApplicationContext();
        if (this.interstitialAd != null && !OpenApp.isInterstitialShowing) {
            this.interstitialAd.show(activity);
        } else {
            reloadInterstitial(this.loadCallback);
        }
    }

    /** Requests a new interstitial unless one is held or already on its way. */
    public void reloadInterstitial(InterstitialAdLoadCallback callback) {
        if (this.interstitialAd != null || this.isLoading) {
            return;
        }
        this.isLoading = true;
        InterstitialAd.load(this.context, this.context.getString(R.string.admob_interistitial),
                new AdRequest.Builder().build(), callback);
    }
}
