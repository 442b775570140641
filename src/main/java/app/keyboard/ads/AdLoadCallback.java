/*
 * Callback through which ad loaders report either a loaded ad or a failure.
 */
package app.keyboard.ads;

public interface AdLoadCallback {
    void onAdLoadFailed(String message, int code, AdType adType);

    void onAdLoaded(Object ad, AdType adType);
}
