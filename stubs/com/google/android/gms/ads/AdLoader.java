// Stand-in for Google Mobile Ads: AdLoader and its Builder. The builder hands on to the internal
// loader builder nm2, so both ways of building a loader end in nm2.s1, which posts the no-fill
// error to the AdListener. A loader keeps its context and the built internal loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import c.e.b.d.f.a.ne;
import c.e.b.d.f.a.nm2;
import c.e.b.d.f.a.vk2;

public class AdLoader {
    public final Context context;
    public final nm2 loader;

    public AdLoader(Context context, nm2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public static class Builder {
        private final Context context;
        private final nm2 builder = new nm2();

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            builder.g6(new ne(listener));
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            builder.M5(new vk2(listener));
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, builder.D1());
        }
    }
}
