package app.ads;

import android.content.Context;

import c.e.b.d.a.u;

/**
 * The builder runs once, when the class is first loaded.
 */
public final class AdConfig {
      public static final AdConfig INSTANCE;

      public static c.e.b.d.a.n_2 configuration;

      static {
            INSTANCE = null;

            u.a builder = new u.a();
            builder.a = true;
            builder.a();
      }

      /**
       * Starts loading an interstitial for admobId and returns it at once; the caller learns the
       * outcome through the AdListener it sets.
       */
      public static c.e.b.d.a.n_2 getInterstitialAd(Context context, String admobId) {
            c.e.b.d.a.n_2 interstitialAd = new c.e.b.d.a.n_2(context);
            interstitialAd.setAdUnitId(admobId);
            interstitialAd.a(new c.e.b.d.a.f_2(new c.e.b.d.a.f_2.a()));
            return interstitialAd;
      }
}
