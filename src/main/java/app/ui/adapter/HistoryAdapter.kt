/*
 * Shows a history list where each DictionaryItem is either an input and output text pair or a
 * native ad slot, chosen by its isAdd flag. getItemViewType maps that flag to one of two view
 * types, onCreateViewHolder inflates the matching row, and onBindViewHolder either fills the two
 * texts or asks adLoader for an ad keyed by the row position. Ad rows keep a shimmer placeholder
 * until the loader's callback delivers a non-null ad.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.model.DictionaryItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware

class HistoryAdapter(
    val adLoader: AdLoaderLifeCycleAware, var userList: ArrayList<DictionaryItem>, var context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type codes only need to differ, but getItemViewType and onCreateViewHolder must
     * agree on them.
     */
    private val adViewType = 0
    private val itemViewType = 1


    override fun getItemViewType(position: Int): Int {
        // Example: an item with isAdd true at position 3 yields 0, so RecyclerView builds a
        // NativeAdViewHolder for that row.
        return if (userList[position].isAdd) adViewType else itemViewType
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
                    .inflate(R.layout.translation_layout, parent, false)
            TranslationViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == adViewType) {
            val nativeHolder =
                holder as NativeAdViewHolder
            // The row position goes to the loader along with the callback; if the callback gives
            // null, nothing here changes and the shimmer placeholder stays on screen.
            adLoader.loadAd(context, false, position,
                context.resources.getString(R.string.admob_native_ad_id))
            { nativeAd->
                println("Kiro:  yes for $position")

                if (nativeAd != null) {
                    val itemMeView = holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_containerss)
                    itemMeView.visibility=View.GONE
                    nativeHolder.adView.visibility = View.VISIBLE
                    AdLoaderLifeCycleAware.populateNativeAdView(adLoader, nativeAd,nativeHolder.adView, R.id.ad_app_icon,R.id.ad_media,R.id.ad_headline,R.id.ad_advertiser,R.id.ad_call_to_action, false)

                }
            }
        } else {

            // Views are looked up on every bind because TranslationViewHolder keeps no view
            // references.
            val historyInput = holder.itemView.findViewById<TextView>(R.id.historyInput)
            historyInput.text = userList[position].dicInput

            val historyOutput = holder.itemView.findViewById<TextView>(R.id.historyOutput)
            historyOutput.text = userList[position].dicOutput
        }
    }

    override fun getItemCount(): Int {
        // Changes to userList reach the screen only after a RecyclerView notify call, which this
        // class does not make itself.
        return userList.size
    }


    class TranslationViewHolder : RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView)

    }

    inner class NativeAdViewHolder : RecyclerView.ViewHolder {

        val containerView : View
        val adContainer : View
        val adView : NativeAdView

        /**
         * The ad view is inflated without a parent and then added as a child of the row's root,
         * which must be a ViewGroup; containerView and adContainer both point at that same root.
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
