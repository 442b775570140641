package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import k.s.b.g_2;

public final class BannerHolder {
    public BannerHolder(Context activity, FrameLayout adContainerView) {
        super();
        g_2.f(activity, "activity");
        g_2.f(adContainerView, "adContainerView");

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
