package app.ads;

import android.content.Context;

import k.s.b.g_2;

/**
 * Keeps the context given at construction; loadedAd stays null until assigned.
 */
public final class AppOpenAdHolder {
    public AppOpenAdHolder(Context activity) {
        super();
        g_2.f(activity, "activity");
        this.context = activity;
    }

    public c.e.b.d.a.c0.b loadedAd;
    public final Context context;
}
