/*
 * Displays a loaded native ad for a BannerHolder using the plain asset ids such as ad_media and
 * ad_headline. It records the ad on the holder, inflates the layout and binds each asset view. It
 * then fills or hides the asset views one by one, registers the ad with the view and replaces the
 * container's content. Unlike the other listeners, it takes no callback.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import c.e.b.d.f.a.le
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R

class DetailedAdLoadedListener(private val holder: BannerHolder, private val layoutId: Int, private val container: FrameLayout): NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        val previousAd = holder.loadedAd
        previousAd?.destroy()
        holder.loadedAd = unifiedNativeAd


        val inflater = holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        val adView = inflater.inflate(layoutId, null) as NativeAdView

        // The layout must hold a MediaView under ad_media, because a null from findViewById makes
        // this non-null cast throw.
        adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.bodyView= adView.findViewById(R.id.ad_advertiser)

        (adView.mediaView ?: null)?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        if(adView.mediaView == null)
            adView.mediaView?.visibility = View.GONE

        if (unifiedNativeAd.headline != null) {
            (adView.headlineView as TextView).text = unifiedNativeAd.headline
        }

        if (unifiedNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
        }

        // Icon visibility is decided by c_4 on the ad cast to le, with its b_3 as the drawable,
        // rather than by the icon property that NativeAdHelper.populateAdView uses.
        if ((unifiedNativeAd as le).c_4 != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.c_4?.b_3)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // A present rating is a Double, narrowed to Float for the RatingBar; for example, 4.5
        // becomes 4.5f.
        if (unifiedNativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = unifiedNativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            (adView.bodyView as TextView).text = unifiedNativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }

        // This is called only once all asset views are assigned and filled, so the ad is bound to
        // the finished view.
        adView.setNativeAd(unifiedNativeAd)


        // Clearing first keeps exactly one ad view in the container across repeated loads.
        container.removeAllViews()
        container.addView(adView)

    }
}
