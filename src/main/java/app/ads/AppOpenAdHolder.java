/*
 * Fills one placeholder with a native ad that uses the media_native_ad layout, showing a shimmer
 * while the request runs; the holder keeps the context and a public loadedAd slot.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdHolder {
    public AppOpenAdHolder(Context activity) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Only a Context is needed whatever the parameter name says; it is the context the
        // AdLoader is built with.
        this.context = activity;
    }

    /**
     * Shows a shimmer in place of the ad, then requests a native ad for adPlaceholder; a loaded ad
     * replaces the shimmer, and without one the shimmer stays.
     */
    public final void requestNativeAd(ShimmerFrameLayout shimmerLayout, FrameLayout adPlaceholder, String adId) {
        // The shimmer is started and made visible before the request is built, so it covers the
        // placeholder for the whole load.
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        AdLoader.Builder builder = new AdLoader.Builder(this.context, adId);
        // MediaAdLoadedListener gets this holder, the layout id and the placeholder, and the
        // lambda it gets is the only code here that stops and hides the shimmer.
        builder.forNativeAd(new MediaAdLoadedListener(this, R.layout.media_native_ad, adPlaceholder, ad -> {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            return kotlin.Unit.INSTANCE;
        }));
        AdLoader adLoader = builder.build();
        adLoader.loader.s1(c.e.b.d.f.a.cl2.a(adLoader.context, new c.e.b.d.f.a.jo2(new c.e.b.d.f.a.mo2())));
    }

    public NativeAd loadedAd;
    public final Context context;
}
