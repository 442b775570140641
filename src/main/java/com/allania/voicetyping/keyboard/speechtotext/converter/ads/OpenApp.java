package com.allania.voicetyping.keyboard.speechtotext.converter.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenCallback;
import app.ads.LoadingDialog;

/**
 * App-open ads: loads one when created and after each use, and shows it, behind a LoadingDialog,
 * whenever the app comes back to the foreground. Nothing shows while an interstitial is up
 * (isInterstitialShowing, isShowingAd) or an app-open ad already is.
 */
public final class OpenApp implements Application.ActivityLifecycleCallbacks {
    /** Set by InterstitialAdCallback while an AdManager interstitial is on screen. */
    public static boolean isInterstitialShowing;
    /** Set by EnableKeyboard while its interstitial is on screen. */
    public static boolean isShowingAd;

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    private final Application application;
    public AppOpenAd appOpenAd;
    public boolean isAppOpenShowing;
    public boolean isLoadingAd;
    private LoadingDialog loadingDialog;
    private int startedActivities;

    public OpenApp(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAppOpenAd();
    }

    public void loadAppOpenAd() {
        if (this.isLoadingAd || this.appOpenAd != null) {
            return;
        }
        this.isLoadingAd = true;
        AppOpenAd.load(this.application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoadingAd = false;
                        handleAdResult(2);
                    }
                });
    }

    /**
     * Ends an app-open attempt: 1 = the ad was dismissed, 2 = none could be loaded, 3 = the ad
     * failed to show and is dropped. The loading dialog goes in every case.
     */
    public void handleAdResult(int result) {
        Log.d("AppOpenAd", "result " + result);
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        if (result == 3) {
            this.appOpenAd = null;
            this.isAppOpenShowing = false;
        }
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowingAd || isInterstitialShowing || this.isAppOpenShowing) {
            return;
        }
        if (this.appOpenAd == null) {
            loadAppOpenAd();
            return;
        }
        this.loadingDialog = new LoadingDialog(activity);
        this.loadingDialog.show();
        this.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        this.appOpenAd.show(activity);
    }

    /** The first started activity means the app has come to the foreground. */
    @Override
    public void onActivityStarted(Activity activity) {
        if (this.startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
