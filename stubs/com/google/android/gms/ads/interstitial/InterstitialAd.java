// Stand-in for Google Mobile Ads: InterstitialAd (load, setFullScreenContentCallback, show), with the
// obfuscated AdRequest f_2 and FullScreenContentCallback m_2. A load posts the no-fill error, code 3,
// to the load callback on the main thread; no ad is ever delivered.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.d.a.f_2;
import c.e.b.d.a.m_2;
import c.e.b.d.a.o;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, f_2 request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new o(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(m_2 callback);

    public abstract void show(Activity activity);
}
