/*
 * Handles a failed native ad load from the Google Mobile Ads SDK. If a callback is given, it
 * passes a message, a code and the ADMOB_NATIVE type to it. The failure is then logged through the
 * ad loader whether or not a callback exists.
 */
package app.keyboard.ads;

import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadFailedListener extends AdListener {
    public final AdLoaderLifeCycleAware adLoader;
    public final AdLoadCallback callback;

    public NativeAdLoadFailedListener(AdLoaderLifeCycleAware adLoaderLifeCycleAware, AdLoadCallback adLoadCallback) {
        this.adLoader = adLoaderLifeCycleAware;
        this.callback = adLoadCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        String message;
        AdType adType = AdType.ADMOB_NATIVE;
        AdLoadCallback adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            // A null error or a null message falls back to "UNKNOWN_ERROR_OCCURED", and a null
            // error reports code -94000. The callback therefore always receives a non-null
            // message.
            if (error == null || (message = error.getMessage()) == null) {
                message = "UNKNOWN_ERROR_OCCURED";
            }
            Intrinsics.checkExpressionValueIsNotNull(message, "p0?.message ?: AdsUtills.UNKNOWN_ERROR_OCCURED");
            adLoadCallback.onAdLoadFailed(message, error != null ? error.getCode() : -94000, adType);
        }
        // The log line reads, for example, "AdFailedToLoad with code 3 ADMOB_NATIVE", or "code
        // null" when no error was given. adLoader is used without a null check, so it must be set.
        AdLoaderLifeCycleAware adLoaderLifeCycleAware = this.adLoader;
        StringBuilder builder = new StringBuilder("AdFailedToLoad with code ");
        builder.append(error != null ? Integer.valueOf(error.getCode()) : null);
        builder.append(' ');
        builder.append(adType);
        adLoaderLifeCycleAware.log(builder.toString());
    }
}
