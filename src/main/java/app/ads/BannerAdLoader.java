/*
 * Reacts to the outcome of a native ad request for one BannerHolder, which supplies the context,
 * the container and the loaded ad. On failure the error is logged, the sizing below picks a banner
 * size from the screen, and errorCallback gets the message only while the holder has no ad. On
 * success holder.loadedAd goes to loadedCallback, so that field must already be set whenever
 * loadedCallback is non-null.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import c.e.b.d.f.a.fl;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader extends AdListener {

    // When the native ad fails, an adaptive banner is loaded into the container instead
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkParameterIsNotNull(loadAdError, "loadAdError");
        Log.e("Add Failed", loadAdError.getMessage() + "-ECode " + loadAdError.getCode());

        Context context = this.bannerHolder.context;
        AdView adView = new AdView(this.bannerHolder.context);
        adView.setAdUnitId(this.bannerHolder.context.getString(R.string.admob_banner_id));
        // The AdView is added before its size is set or it loads, and each failure adds one more
        // AdView to the container.
        this.bannerHolder.adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();


        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixel = outMetrics.widthPixels;
        float density = (outMetrics.density);
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so adWidth is 392.
        int adWidth = (int) (widthPixel / density);
        AdSize adSize = AdSize.BANNER;
        Handler handler = fl.a;

        // The application context's resources are preferred, and the given context is the fallback
        // when there is none.
        Context appContext = context.getApplicationContext();

        if (appContext == null) {
            appContext = context;
        }

        Resources resources = appContext.getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int adHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            float heightPixel = displayMetrics.heightPixels;
            float screenDensity = (displayMetrics.density);
            // Screen height in dp, rounded: 2340 px at density 2.75 gives 851.
            adHeight = Math.round(heightPixel / screenDensity);
        } else {
            // -1 marks missing resources, display metrics or configuration.
            adHeight = -1;
        }
        if (adHeight == -1) {
            // Without screen metrics, AdSize.INVALID is used instead of a computed size.
            adSize = AdSize.INVALID;
        } else {
            // The cap is 15% of the screen height and never more than 90dp: 851dp gives 127.65,
            // which rounds to 128, so the cap is 90.
            int adJustedHeight = Math.min(90, Math.round(adHeight * 0.15F));
            // The width buckets set the natural height. For adWidth 392 the last branch gives
            // round(392 / 320 × 50) = 61, and a width of 800 would give round(98.9) = 99.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
            }

            adHeight = Math.min(adHeight, adJustedHeight);
            // The 50dp floor comes after the cap, so it wins: a 300dp-tall screen caps at 45 but
            // ends at 50, while the example above keeps min(61, 90) = 61 and gives 392×61.
            adHeight = Math.max(adHeight, 50);
            adSize = new AdSize(adWidth, adHeight);
        }

        adSize.anchoredAdaptive = true;
        // AdView needs its size set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // errorCallback runs when the holder has no native ad to show.
        if (bannerHolder.loadedAd == null) {
            Log.e("Native Error", "Error");
            if (this.errorCallback != null) {
                this.errorCallback.invoke(loadAdError.getMessage());
            }
        }

    }

    @Override
    public void onAdLoaded() {
        // loadedCallback receives bannerHolder.loadedAd; a null value reaches Intrinsics.throwNpe() first.
        if (this.loadedCallback != null) {
            NativeAd loadedAd = this.bannerHolder.loadedAd;
            if (loadedAd == null) {
                Intrinsics.throwNpe();
            }

            this.loadedCallback.invoke(loadedAd);
        }

    }

    /**
     * Either callback may be null, and a null one is skipped.
     */
    public BannerAdLoader(BannerHolder bannerHolder, Function1 errorCallback, Function1 loadedCallback) {
        super();
        this.bannerHolder = bannerHolder;
        this.errorCallback = errorCallback;
        this.loadedCallback = loadedCallback;
    }

    public final BannerHolder bannerHolder;

    public final Function1 errorCallback;

    public final Function1 loadedCallback;
}
