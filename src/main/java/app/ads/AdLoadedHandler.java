package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdLoadedHandler implements c.e.b.d.a.c0.b.c_2 {
      @Override
      public final void a(c.e.b.d.a.c0.b unifiedNativeAd) {
    // a() is called on the previously held ad before it is replaced; the holder keeps only the
    // newest.
    c.e.b.d.a.c0.b value =this.holder.nativeAd;
            if (value != null) {
                  value.a();
            }

            this.holder.nativeAd = unifiedNativeAd;
            // callback may be null; the ad is stored either way.
            if (this.callback != null) {
                  Function1 listener = this.callback;

                  Unit unit = (Unit)listener.invoke(unifiedNativeAd);
            }

      }

      public AdLoadedHandler(NativeAdHelper holder, Function1 callback) {

            this.holder = holder;
            this.callback = callback;
      }

      public final NativeAdHelper holder;
      public final Function1 callback;
}
