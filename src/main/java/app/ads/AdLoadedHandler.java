package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class AdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
      @Override
      public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
    // destroy() is called on the previously held ad before it is replaced; the holder keeps only the
    // newest.
    NativeAd value =this.holder.nativeAd;
            if (value != null) {
                  value.destroy();
            }

            this.holder.nativeAd = unifiedNativeAd;
            // callback may be null; the ad is stored either way.
            if (this.callback != null) {
                  this.callback.invoke(unifiedNativeAd);
            }

      }

      public AdLoadedHandler(NativeAdHelper holder, Function1 callback) {

            this.holder = holder;
            this.callback = callback;
      }

      public final NativeAdHelper holder;
      public final Function1 callback;
}
