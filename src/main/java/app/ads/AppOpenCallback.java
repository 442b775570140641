/*
 * Full-screen callback for an app-open ad that writes its show state into the given OpenApp object
 * and reports each outcome to it through handleAdResult.
 */
package app.ads;

import com.allania.voicetyping.keyboard.speechtotext.converter.ads.OpenApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad and both flags are cleared before loadAppOpenAd, so the reload starts from an
        // empty state, and handleAdResult(1) runs last.
        this.app.appOpenAd = null;
        this.app.isAppOpenShowing = false;
        this.app.isLoadingAd = false;
        this.app.loadAppOpenAd();
        this.app.handleAdResult(1);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failure to show reports 3 and leaves the ad and flags unchanged.
        this.app.handleAdResult(3);
    }

    @Override
    public void onAdImpression() {
        this.app.isAppOpenShowing = true;
    }

    public AppOpenCallback(OpenApp app) {
        super();
        this.app = app;
    }

    public final OpenApp app;
}
