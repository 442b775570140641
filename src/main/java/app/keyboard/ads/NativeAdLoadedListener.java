/*
 * Passes a loaded native ad to the callback, tagged as ADMOB_NATIVE, and then logs the load
 * through the ad loader.
 */
package app.keyboard.ads;

import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoaderLifeCycleAware adLoader;
    public final AdLoadCallback callback;

    public NativeAdLoadedListener(AdLoaderLifeCycleAware adLoaderLifeCycleAware, AdLoadCallback adLoadCallback) {
        this.adLoader = adLoaderLifeCycleAware;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        // Unlike the failure listener, this one does not null-check callback, so it must be set.
        // The callback runs before the log line is written.
        this.callback.onAdLoaded(ad, AdType.ADMOB_NATIVE);
        AdLoaderLifeCycleAware adLoaderLifeCycleAware = this.adLoader;
        adLoaderLifeCycleAware.log("AdLoaded " + AdType.ADMOB_NATIVE);
    }
}
