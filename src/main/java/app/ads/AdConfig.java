package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;

/**
 * The builder runs once, when the class is first loaded.
 */
public final class AdConfig {
      public static final AdConfig INSTANCE;

      public static InterstitialAd configuration;

      static {
            INSTANCE = null;

            VideoOptions.Builder builder = new VideoOptions.Builder();
            builder.setStartMuted(true);
            builder.build();
      }

      /**
       * Starts loading an interstitial for admobId and returns it at once; the caller learns the
       * outcome through the AdListener it sets.
       */
      public static InterstitialAd getInterstitialAd(Context context, String admobId) {
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(admobId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            return interstitialAd;
      }
}
