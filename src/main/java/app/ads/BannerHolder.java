package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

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
    /**
     * Null until a native ad is stored; BannerAdLoader reads it on both load and failure.
     */
    public c.e.b.d.a.c0.b loadedAd;

    public final FrameLayout adContainer;

}
