/*
 * Shows notifications mixed with native ad slots in one list: each NotificationModel's isAdd flag
 * picks either an ad row or a title and body row. Ad rows ask adLoader for an ad by position and
 * replace their shimmer placeholder when a non-null one arrives. Tapping a text row opens
 * DetailNotification with the title and body, and a counter held on NotificationActivity makes
 * every second such tap also call AdManager's showAd with the given activity.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.keyboard.models.NotificationModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.DetailNotification
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.NotificationActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware

class NotificationAdapter(
    val adLoader: AdLoaderLifeCycleAware, val notificationList: List<NotificationModel>, var context: Context,
var activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adViewType = 0
    private val itemViewType = 1


    override fun getItemViewType(position: Int): Int {
        return if (notificationList[position].isAdd) adViewType else itemViewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType == adViewType) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.history_native_ad_recycler, parent, false)
            NativeAdViewHolder(view)
        } else{
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.notification_item_layout, parent, false)
            // Text rows reuse HistoryAdapter's holder, which keeps no view references, so the
            // lookups happen at bind time.
            HistoryAdapter.TranslationViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(getItemViewType(position) == adViewType) {
            val nativeHolder =
                holder as NativeAdViewHolder
            // A null ad leaves the placeholder as is; only a non-null ad hides the shimmer, shows
            // adView and fills it through populateNativeAdView using the ad_* view ids.
            adLoader.loadAd(context, false, position, context.resources.getString(R.string.admob_native_ad_id)) { nativeAd ->
                println("Kiro:  yes for $position")

                if (nativeAd != null) {
                    val itemMeView = holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_containerss)
                    itemMeView.visibility = View.GONE
                    nativeHolder.adView.visibility = View.VISIBLE
                    AdLoaderLifeCycleAware.populateNativeAdView(adLoader,
                        nativeAd,
                        nativeHolder.adView,
                        R.id.ad_app_icon,
                        R.id.ad_media,
                        R.id.ad_headline,
                        R.id.ad_advertiser,
                        R.id.ad_call_to_action,
                        false
                    )

                }
            }
        } else {

            val notificationTitle = holder.itemView.findViewById<TextView>(R.id.notificationTitle)
            notificationTitle.text=notificationList[position].title

            val notificationBody = holder.itemView.findViewById<TextView>(R.id.notificationBody)
            notificationBody.text = notificationList[position].body

            // The listener is set on each bind and replaces the previous one, so a recycled row
            // opens the notification at its latest bound position.
            holder.itemView.setOnClickListener{

                val intent = Intent(context, DetailNotification::class.java)
                intent.putExtra("title", notificationList[position].title)
                intent.putExtra("body", notificationList[position].body)
                context.startActivity(intent)

                // Show an ad on every second opened notification
                NotificationActivity.instanceCount++
                if(NotificationActivity.instanceCount == 2){
                    // instanceCount is reached through the class, so it is shared by every adapter
                    // in the process. Trace: the first tap makes it 1 and shows nothing; the
                    // second makes it 2, shows the ad and resets it to 0.
                    activity?.let { activity -> AdManager.getInstance().showAd(activity) }
                    NotificationActivity.instanceCount=0
                }

            }

        }
    }

    override fun getItemCount(): Int {
       // Includes the ad slots, since they are entries of notificationList like any other.
       return  notificationList.size
    }


    inner class NativeAdViewHolder : RecyclerView.ViewHolder {

        val containerView : View
        val adContainer : View
        val adView : NativeAdView

        /**
         * Same layout as HistoryAdapter's ad holder: the ad view is inflated without a parent and
         * appended to the row root, which must be a ViewGroup.
         */
        constructor(vad: View) : super(vad) {

            containerView = vad
            adContainer = vad
            val adView = LayoutInflater.from(vad.context)
                .inflate(R.layout.history_recycler_native, null) as NativeAdView
            this.adView = adView
            (vad as ViewGroup).addView(adView)

        }
    }
}
