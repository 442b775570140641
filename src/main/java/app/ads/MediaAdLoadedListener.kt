/*
 * Shows a loaded native ad for an AppOpenAdHolder in a layout whose asset ids carry a 2 suffix.
 * The holder's previous ad is destroyed and replaced, and the inflated NativeAdView is bound and
 * filled. The container's content is then swapped, after which the optional callback receives the
 * stored ad. No star rating view is bound here.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import c.e.b.d.f.a.le
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R

class MediaAdLoadedListener(private val helper: AppOpenAdHolder, private val layoutId: Int, private val container: FrameLayout, private val callback: ((NativeAd)->Unit)?): NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        val previousAd = helper.loadedAd
        previousAd?.destroy()
        helper.loadedAd = unifiedNativeAd

        val inflater = helper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(layoutId, null) as NativeAdView

        // The layout must contain a MediaView under ad_media2, or this non-null cast throws.
        adView.mediaView = adView.findViewById(R.id.ad_media2) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline2)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action2)
        adView.iconView = adView.findViewById(R.id.ad_app_icon2)
        adView.bodyView= adView.findViewById(R.id.ad_advertiser2)

        (adView.mediaView ?: null)?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        if(adView.mediaView == null)
            adView.mediaView?.visibility = View.GONE

        // The headline is only written when it is non-null; otherwise the layout's own text
        // stays.
        if (unifiedNativeAd.headline != null) {
            (adView.headlineView as TextView).text = unifiedNativeAd.headline
        }

        // Visibility is set in both branches, so the button's state follows the ad rather than the
        // layout's default.
        if (unifiedNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
        }

        // As in DetailedAdLoadedListener, the icon is chosen by c_4 on the ad cast to le, with b_3
        // as the drawable.
        if ((unifiedNativeAd as le).c_4 != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.c_4?.b_3)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // The view found under ad_advertiser2 is what receives the body here.
        if (unifiedNativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            (adView.bodyView as TextView).text = unifiedNativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }

        // Registration happens only after all asset views are filled.
        adView.setNativeAd(unifiedNativeAd)


        container.removeAllViews()
        container.addView(adView)

        if(callback!=null){
            // helper.loadedAd was set to unifiedNativeAd at the top of this method, so the
            // callback receives that same ad.
            callback.invoke(helper.loadedAd!!)
        }
    }

}
