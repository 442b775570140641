/*
 * Loads native ads through an AdLoader and shows them in a FrameLayout. loadAd starts an optional
 * shimmer placeholder and registers BasicAdLoadedListener to display the ad, plus a listener that
 * stops the shimmer. It forwards load errors to onFailed and then sends the request.
 * populateAdView binds a NativeAdView from the standard asset ids and fills it; both the loaded-ad
 * path and showAd use it. The nativeAd field is the state shared with BasicAdLoadedListener, which
 * writes each new ad into it.
 */
package app.ads

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import c.e.b.d.f.a.cl2
import c.e.b.d.f.a.jo2
import c.e.b.d.f.a.me_2
import c.e.b.d.f.a.mo2
import c.e.b.d.c.l.f_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R

/**
 * Holds the latest loaded ad in nativeAd, so the next load can destroy it before replacing it.
 */
class NativeAdHelper(activity: Context){
    /**
     * This context is used for the AdLoader and to obtain the LayoutInflater in showAd and
     * BasicAdLoadedListener.
     */
    val context = activity

    /**
     * JvmField exposes this as a plain public field to Java callers; it stays null until the first
     * ad loads.
     */
    @JvmField var nativeAd: NativeAd? = null

    fun loadAd(shimmerLayout: ShimmerFrameLayout? = null, frameLayout: FrameLayout, layoutId: Int, adUnitId:String, onLoaded:((NativeAd)->Unit)? = null, onFailed: ((String)->Unit)? = null){

        // Any exception from starting the shimmer is swallowed, so the ad request still goes out.
        try {
            shimmerLayout?.startShimmer()
            shimmerLayout?.setVisibility(View.VISIBLE)
        }
        catch (e: Exception){

        }

        val loaderBuilder = AdLoader.Builder(context, adUnitId)

        loaderBuilder.forNativeAd(BasicAdLoadedListener(this, layoutId, frameLayout, onLoaded))

        // Video in loaded ads starts muted.
        val videoOptions = VideoOptions.Builder().apply { setStartMuted(true) }.build()
        var adOptions = NativeAdOptions.Builder().apply { setVideoOptions(videoOptions) }.build()

        loaderBuilder.withNativeAdOptions(adOptions)
        loaderBuilder.forNativeAd(ShimmerAdListener(this, shimmerLayout))
        // A failed load hands the error's message to onFailed.
        loaderBuilder.withAdListener(object : AdListener() { override fun onAdFailedToLoad(error: LoadAdError) { onFailed?.invoke(error.message) } })
        loaderBuilder.withNativeAdOptions(adOptions)

        var adLoader = loaderBuilder.build()
        val builder = mo2()
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = jo2(builder)
        // A RemoteException from sending the request is only logged through f_2.O1; onFailed is
        // not called in that case.
        try {
            adLoader.loader.s1(cl2.a(adLoader.context, request))
        } catch (e: RemoteException) {
            f_2.O1("Failed to load ad.", e)
        }
    }

    /**
     * With a null shimmerLayout the !! throws and the catch absorbs it, so the listener does
     * nothing.
     */
    private class ShimmerAdListener(private val helper: NativeAdHelper, private val shimmerLayout: ShimmerFrameLayout? = null): NativeAd.OnNativeAdLoadedListener{
        override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
            try {
                shimmerLayout!!.stopShimmer()
                shimmerLayout.setVisibility(View.GONE)
            }
            catch (e: Exception){

            }
        }
    }

    /**
     * The view must contain a MediaView under ad_media, or the cast throws. The other asset views
     * are looked up by id and are filled or hidden depending on whether the ad supplies that
     * asset.
     */
    fun populateAdView(nativeAd: NativeAd, view: NativeAdView){
        view.mediaView = view.findViewById(R.id.ad_media) as MediaView
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_app_icon)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        view.bodyView= view.findViewById(R.id.ad_advertiser)

        (view.mediaView ?: null)?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        if(view.mediaView == null)
            view.mediaView?.visibility = View.GONE

        if (nativeAd.headline != null) {
            (view.headlineView as TextView).text = nativeAd.headline
        }

        if (nativeAd.callToAction == null) {
            view.callToActionView?.visibility = View.GONE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon drawable comes from the icon cast to me_2; with no icon the icon view is hidden.
        if (nativeAd.icon != null) {
            view.iconView?.visibility = View.VISIBLE
            (view.iconView as ImageView).setImageDrawable((nativeAd.icon as me_2?)?.b_3)
        } else {
            view.iconView?.visibility = View.GONE
        }

        // The star rating is a Double narrowed to Float, and the view is hidden when the ad has
        // none.
        if (nativeAd.starRating == null) {
            view.starRatingView?.visibility = View.GONE
        } else {
            (view.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            view.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            view.bodyView?.visibility = View.GONE
        } else {
            (view.bodyView as TextView).text = nativeAd.body
            view.bodyView?.visibility = View.VISIBLE
        }

        // This is done last, after every asset view is set and filled.
        view.setNativeAd(nativeAd)
    }

    /**
     * Shows an ad passed in by the caller without storing it in nativeAd, so a later load does not
     * destroy it.
     */
    fun showAd(frameLayout: FrameLayout, layoutId: Int, nativeAd: NativeAd){
        // A fresh view is inflated on each call, so repeated calls replace the container's content
        // rather than reusing a view.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        populateAdView(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
