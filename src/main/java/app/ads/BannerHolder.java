/*
 * Holds what BannerAdLoader reads: a required context and container fixed at construction, plus a
 * mutable loadedAd that starts null until set from outside.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class BannerHolder {
    public BannerHolder(Context activity, FrameLayout adContainerView) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adContainerView, "adContainerView");

        this.context = activity;
        this.adContainer = adContainerView;
    }

    public final Context context;
    public NativeAd loadedAd;

    public final FrameLayout adContainer;

}
