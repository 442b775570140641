/*
 * Loads native ads per integer key, with a keyed cache: a later request for the same key gets the
 * stored ad instead of sending a new request. A companion method fills a NativeAdView from an ad.
 * The lifecycle-bound class owns two coroutine scopes. Cache lookups and request building run on a
 * Default-dispatched scope, and callbacks for hits and loaded ads are posted to a Main-dispatched
 * one. Tasks waiting in pendingTasks run on each resume, and the queue is then cleared. On destroy
 * with clearAdsOnRelease set, both scopes are cancelled and the cache is dropped, so any later
 * loadAd call returns at once without calling its callback.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds

import android.content.Context
import android.os.RemoteException
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ads.AdUtilsKt.isNetworkConnected
import app.keyboard.ads.AdChildViewListener
import app.keyboard.ads.AdLoadCallback
import app.keyboard.ads.AdType
import app.keyboard.ads.NativeAdLoadFailedListener
import app.keyboard.ads.NativeAdLoadedListener
import c.e.b.d.c.l.f_2
import c.e.b.d.f.a.ab
import c.e.b.d.f.a.am2
import c.e.b.d.f.a.cl2
import c.e.b.d.f.a.jo2
import c.e.b.d.f.a.me_2
import c.e.b.d.f.a.mo2
import c.e.b.d.f.a.ne
import c.e.b.d.f.a.nm2
import c.e.b.d.f.a.s
import c.e.b.d.f.a.v2
import c.e.b.d.f.a.vk2
import c.e.b.d.f.a.xl2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.internal.Preconditions
import androidx.lifecycle.LifecycleOwner
import i.a.a.m_2
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * clearAdsOnRelease decides whether onDestroy tears down the scopes and the cache, adLoaderTag
 * prefixes every log line, and loggingEnabled gates log(); construction runs detach() and then
 * registers this object with owner's lifecycle.
 */
class AdLoaderLifeCycleAware(
    private val clearAdsOnRelease: Boolean,
    private val adLoaderTag: String,
    private var loggingEnabled: Boolean,
    lifecycleOwner: LifecycleOwner
) : LifeCycleObserver(lifecycleOwner) {

    /**
     * Callbacks for cache hits and loaded ads are launched here so they reach the caller on the
     * main thread; its explicit Job is what onDestroy cancels.
     */
    private val adLoadScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * CoroutineScope adds its own Job when none is given, so this scope can also be cancelled in
     * onDestroy; the cache is read and written only from coroutines started here.
     */
    private val cacheScope = CoroutineScope(Dispatchers.Default)
    /**
     * Null after a clearing release, which makes loadAd a no-op; every read and write locks on the
     * SparseArray itself because it is touched from Default-pool threads.
     */
    private var adCache: SparseArray<NativeAd>? = SparseArray()
    /**
     * A concurrent queue because onResume walks it from a Default-pool thread rather than the main
     * thread.
     */
    private val pendingTasks = ConcurrentLinkedQueue<Runnable>()

    init {
        detach()
        owner.lifecycle.addObserver(this)
    }


    /**
     * Prints through println as "<tag> -> <message>", so tag "home" and message "hit" print "home
     * -> hit"; nothing is printed while loggingEnabled is false.
     */
    fun log(s: String) {
        if(loggingEnabled) {
            println("$adLoaderTag -> $s")
        }
    }

    override fun onCreate() {
        super.onCreate()
    }


    override fun onResume() {
        super.onResume()
        try { //Catch the exceptions on time of execution if any
            // The walk is launched on cacheScope, but each task is switched onto adLoadScope's
            // main context, so tasks run one at a time in queue order on the main thread before
            // the queue is cleared.
            cacheScope.launch {
                for (task in pendingTasks) {
                    withContext(adLoadScope.coroutineContext) {
                        task.run()
                    }
                }
                pendingTasks.clear()
            }
        } catch (e: Throwable) {
            m_2.l(e)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Without clearAdsOnRelease the scopes and cached ads survive destroy; detach() and
     * super.onDestroy() run in both cases, after the optional teardown.
     */
    override fun onDestroy() {
        try {
            if (clearAdsOnRelease) {
                println("B9s: yes clear ad on release ...")
                if (adLoadScope.isActive) adLoadScope.cancel()
                if (cacheScope.isActive) cacheScope.cancel()
                // From here on loadAd returns before launching anything, so callers get no
                // callback at all, not even null.
                adCache = null
            }
        } catch (e: Throwable) {
            m_2.l(e)
        }
        detach()
        super.onDestroy()
    }

    /**
     * Threading differs by path. A cacheOnly miss calls back on a Default thread. A cache hit and a
     * loaded ad call back on the main thread. A failure calls back on whichever thread the failure
     * listener uses, and offline on a Default thread.
     */
    fun loadAd(
        context: Context,
        cacheOnly: Boolean,
        cacheKey: Int, //you can pass any identifier to get the ad
        adIdIfNotLoaded: String,
        callback: (ad: NativeAd?) -> Unit
    ) {
        // Taken once here, so a release while the coroutine runs cannot null it under the lock.
        val cache = adCache ?: return
        cacheScope.launch {
            // SparseArray returns null for a key never stored, so a missing key and a stored null
            // both count as a miss.
            val adFromCache: NativeAd? = synchronized(cache) { cache[cacheKey] }
            if (adFromCache == null) {
                // A cache-only miss answers null at once, from the Default thread, without
                // building any request.
                if (cacheOnly) {
                    callback(null)
                } else {
                    val adLoadCallback: AdLoadCallback = object : AdLoadCallback {
                        // The callback and the cache write are launched separately, so the store
                        // can land after the callback; until then a second request for the same
                        // key still misses and loads again.
                        override fun onAdLoaded(ad: Any?, type: AdType) {
                            adLoadScope.launch {
                                callback(ad as NativeAd?)
                            }
                            cacheScope.launch {
                                synchronized(cache) {
                                    // A null ad is stored as null, which later reads as a miss, so
                                    // the key will be requested again.
                                    cache.put(cacheKey, ad as NativeAd?)
                                }
                            }
                        }

                        override fun onAdLoadFailed(error: String, code: Int, type: AdType) {
                            // Failures are not cached, so the next loadAd for this key tries the
                            // network again; the callback runs on whatever thread reports the
                            // failure.
                            callback(null)
                        }
                    }
                    // Any exception escaping the request setup is only printed by the catch below,
                    // and the callback is then never called for this request.
                    try {
                        // When offline, no request is built and the callback gets null.
                        if (!isNetworkConnected(context)) {
                            val adType: AdType = AdType.ADMOB_NATIVE
                            // This block only logs, so with logging on the same failure line is
                            // printed twice before the failure is reported.
                            adLoadCallback.run {
                                log("AdFailedToLoad with code 0 $adType")
                            }
                            adLoadCallback.run {
                                log("AdFailedToLoad with code 0 $adType")
                                // Offline ends as a failure with code 0 and message "No network",
                                // which reaches the caller as null on this Default thread.
                                onAdLoadFailed("No network", 0, adType)
                            }
                        } else {
                            // Nullable because it is assigned inside a try; if building fails it
                            // stays null and the !! below throws into the outer catch, so no
                            // callback follows.
                            var adLoader: AdLoader? = null
                            val videoOptionsBuilder = VideoOptions.Builder()
                            videoOptionsBuilder.setStartMuted(true)
                            val videoOptions = videoOptionsBuilder.build()

                            // Throws a NullPointerException with this message for a null context,
                            // which the outer catch swallows.
                            Preconditions.checkNotNull(context, "context cannot be null")
                            // The request builder is created from the context and the ad unit id
                            // adIdIfNotLoaded; the listeners and options below are set on it
                            // before its D1() result is handed to AdLoader.
                            val adLoaderBuilder: nm2 =
                                xl2(am2.a.c, context, adIdIfNotLoaded, ab()).b(context, false) as nm2
                            // Both listeners are given this object and adLoadCallback, and each
                            // registration logs a RemoteException and carries on rather than
                            // aborting the request.
                            val unifiedNativeAdListener =
                                NativeAdLoadedListener(this@AdLoaderLifeCycleAware, adLoadCallback)
                            try {
                                adLoaderBuilder.g6(ne(unifiedNativeAdListener))
                            } catch (e: RemoteException) {
                                f_2.U1("Failed to add google native ad listener", e)
                            }

                            val adListenerNormal =
                                NativeAdLoadFailedListener(this@AdLoaderLifeCycleAware, adLoadCallback)
                            try {
                                adLoaderBuilder.M5(vk2(adListenerNormal))
                            } catch (e: RemoteException) {
                                f_2.U1("Failed to set AdListener.", e)
                            }
                            val adOptionsBuilder = NativeAdOptions.Builder()
                            adOptionsBuilder.setMediaAspectRatio(3)
                            adOptionsBuilder.setAdChoicesPlacement(2)
                            adOptionsBuilder.setVideoOptions(videoOptions)
                            val nativeAdOptions = adOptionsBuilder.build()
                            try {
                                // The native options built above are copied field by field into
                                // the v2 value passed to R1, together with the fixed arguments 4
                                // and -1.
                                adLoaderBuilder.R1(
                                    v2(
                                        4,
                                        nativeAdOptions.shouldReturnUrlsForImageAssets(),
                                        -1,
                                        nativeAdOptions.shouldRequestMultipleImages(),
                                        nativeAdOptions.adChoicesPlacement,
                                        if (nativeAdOptions.videoOptions != null) s(nativeAdOptions.videoOptions)
                                        else null,
                                        nativeAdOptions.shouldRequestCustomMuteThisAd(),
                                        nativeAdOptions.mediaAspectRatio
                                    )
                                )
                            } catch (e: RemoteException) {
                                f_2.U1("Failed to specify native ad options", e)
                            }
                            try {
                                adLoader = AdLoader(
                                    context,
                                    adLoaderBuilder.D1()
                                )
                            } catch (e: RemoteException) {
                                f_2.O1("Failed to build AdLoader.", e)
                            }
                            val builder = mo2()
                            builder.d.add("YOUR_TEST_DEVICE_ID")
                            val adRequestLocal = jo2(builder)
                            try {
                                // The outcome of this call arrives later through the listeners
                                // registered above, not through a return value.
                                adLoader!!.loader.s1(cl2.a(adLoader.context, adRequestLocal))
                            } catch (e: RemoteException) {
                                f_2.O1("Failed to load ad.", e)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // A hit does not remove the ad, so every request with this key receives the same
                // NativeAd instance.
                println("Bako: pick from cache is $cacheKey")
                adLoadScope.launch {
                    callback(adFromCache)
                }
            }
        }
    }

    companion object {
        /**
         * Binds the ad's icon, media, headline, body and call to action to the views with the
         * given ids. Each asset sits in its own try, so a missing id (findViewById returns null)
         * or a failing asset skips only that asset. A null headline, body or call to action leaves
         * its view's visibility unchanged instead of hiding it.
         */
        fun populateNativeAdView(
            aware: AdLoaderLifeCycleAware,
            ad: NativeAd,
            unifiedNativeAdView: NativeAdView,
            adIconViewId: Int,
            adMediaViewId: Int,
            adHeadlineViewId: Int,
            adDescriptionId: Int,
            adCallToActionId: Int,
            hideIconParent: Boolean = false,
            hideIfNoIcon: Boolean = false
        ) {
            try {
                unifiedNativeAdView.visibility = View.VISIBLE
                try { //Catch the exceptions on time of execution if any
                    val adIconView =
                        unifiedNativeAdView.findViewById<AppCompatImageView>(adIconViewId)
                    if (adIconView != null) {
                        if (ad.icon == null) {
                            // With no icon, hideIfNoIcon removes the icon view from layout (GONE);
                            // otherwise it keeps its space (INVISIBLE), and hideIconParent also
                            // blanks the parent view.
                            if (hideIfNoIcon) adIconView.visibility =
                                View.GONE else adIconView.visibility = View.INVISIBLE
                            if (hideIconParent) {
                                try { //Catch the exceptions on time of execution if any
                                    (adIconView.parent as View).visibility = View.INVISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            val adIcon = ad.icon
                            adIconView.visibility = View.VISIBLE
                            // The view is made visible before this cast runs, so if the cast fails
                            // the empty catch leaves a visible icon view that is not registered as
                            // iconView.
                            adIconView.setImageDrawable((adIcon as me_2).b_3)
                            unifiedNativeAdView.iconView = adIconView
                        }
                    }
                } catch (e: Exception) {
                }
                try { //Catch the exceptions on time of execution if any
                    val adMediaView = unifiedNativeAdView
                        .findViewById<MediaView>(adMediaViewId)
                    if (adMediaView != null) {
                        adMediaView.visibility = View.VISIBLE
                        unifiedNativeAdView.mediaView = adMediaView
                        adMediaView.setMediaContent(ad.mediaContent)
                        // The listener is attached through the mediaView property, which was set
                        // to adMediaView two lines above.
                        unifiedNativeAdView.mediaView.setOnHierarchyChangeListener(
                            AdChildViewListener()
                        )
                    }
                } catch (e: Exception) {
                }
                try { //Catch the exceptions on time of execution if any
                    val adHeadline = unifiedNativeAdView
                        .findViewById<TextView>(adHeadlineViewId)
                    if (adHeadline != null) {
                        if (ad.headline != null) {
                            adHeadline.visibility = View.VISIBLE
                            adHeadline.text = ad.headline
                            unifiedNativeAdView.headlineView = adHeadline
                        }
                    }
                } catch (e: Exception) {
                }
                try { //Catch the exceptions on time of execution if any
                    val adDescription = unifiedNativeAdView
                        .findViewById<TextView>(adDescriptionId)
                    if (adDescription != null) {
                        if (ad.body != null) {
                            adDescription.visibility = View.VISIBLE
                            adDescription.text = ad.body
                            unifiedNativeAdView.bodyView = adDescription
                        }
                    }
                } catch (e: Exception) {
                }
                try { //Catch the exceptions on time of execution if any
                    val adButton = unifiedNativeAdView
                        .findViewById<Button>(adCallToActionId)
                    if (adButton != null) {
                        if (ad.callToAction != null) {
                            adButton.visibility = View.VISIBLE
                            adButton.text = ad.callToAction
                            unifiedNativeAdView.callToActionView = adButton
                        }
                    }
                } catch (e: Exception) {
                }
                // Set last, after every available asset view has been assigned to the
                // NativeAdView.
                unifiedNativeAdView.nativeAd = ad
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
