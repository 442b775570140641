package app.ads;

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
                  k.s.a.l_2 listener = this.callback;

                  k.n_2 unit = (k.n_2)listener.g(unifiedNativeAd);
            }

      }

      public AdLoadedHandler(NativeAdHelper holder, k.s.a.l_2 callback) {

            this.holder = holder;
            this.callback = callback;
      }

      public final NativeAdHelper holder;
      public final k.s.a.l_2 callback;
}
