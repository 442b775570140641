package app.keyboard.ads;

import c.e.b.d.a.o;

import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a failed native ad load to an optional callback and always logs it.
 */
public final class NativeAdLoadFailedListener extends c.e.b.d.a.c_2 {
    public final AdLoaderLifeCycleAware adLoader;
    public final AdLoadCallback callback;

    public NativeAdLoadFailedListener(AdLoaderLifeCycleAware adLoaderLifeCycleAware, AdLoadCallback adLoadCallback) {
        this.adLoader = adLoaderLifeCycleAware;
        this.callback = adLoadCallback;
    }

    @Override
    public void r(o error) {
        String message;
        AdType adType = AdType.ADMOB_NATIVE;
        AdLoadCallback adLoadCallback = this.callback;
        // With a null callback the failure is only logged.
        if (adLoadCallback != null) {
            if (error == null || (message = error.b) == null) {
                message = "UNKNOWN_ERROR_OCCURED";
            }
            Intrinsics.checkExpressionValueIsNotNull(message, "p0?.message ?: AdsUtills.UNKNOWN_ERROR_OCCURED");
            // Example: a null error reports "UNKNOWN_ERROR_OCCURED" with code -94000 and
            // ADMOB_NATIVE.
            adLoadCallback.onAdLoadFailed(message, error != null ? error.a : -94000, adType);
        }
        AdLoaderLifeCycleAware adLoaderLifeCycleAware = this.adLoader;
        StringBuilder builder = new StringBuilder("AdFailedToLoad with code ");
        // A null error logs its code as "null".
        builder.append(error != null ? Integer.valueOf(error.a) : null);
        builder.append(' ');
        builder.append(adType);
        adLoaderLifeCycleAware.log(builder.toString());
    }
}
