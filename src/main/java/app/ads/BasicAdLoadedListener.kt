/*
 * Renders each newly loaded native ad into a container. The ad is recorded on the NativeAdHelper,
 * and a NativeAdView inflated from the layout is filled by the helper's populateAdView. The view
 * then replaces the container's content before the optional callback runs.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Each load destroys the holder's old ad before replacing it, so the holder only ever
 * references the newest ad.
 */
class BasicAdLoadedListener(private val helper: NativeAdHelper, private val layoutId: Int, private val container: FrameLayout, private val callback: ((NativeAd)->Unit)?): NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        val previousAd = helper.nativeAd
        previousAd?.destroy()
        helper.nativeAd = unifiedNativeAd

        val inflater = helper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(layoutId, null) as NativeAdView

        helper.populateAdView(unifiedNativeAd, adView)

        container.removeAllViews()
        container.addView(adView)

        if(callback!=null){
            // This passes the ad just stored in the helper, which is the same object as
            // unifiedNativeAd at this point.
            callback.invoke(helper.nativeAd!!)
        }
    }
}
