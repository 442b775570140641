/*
 * Shows history entries in a RecyclerView, with native ad slots wherever an entry has isAdd set.
 * getItemViewType maps each entry to type 0 for an ad or 1 for a history row, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder either requests an ad from the shared
 * adLoader keyed by position or fills the row's two text views. The adapter reads translationlist
 * on every call, so changes to that public list need a matching RecyclerView notify call to keep
 * rows and counts in step.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware
import app.history.model.HistoryItem
import kotlinx.android.synthetic.main.translation_layout.view.*

class HistoryAdapter2(
    private val adLoader: AdLoaderLifeCycleAware,
    var translationlist: ArrayList<HistoryItem>,
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val historyViewType = 1


    override fun getItemViewType(position: Int): Int {
        // Type 0 marks an ad slot; onCreateViewHolder and onBindViewHolder branch on the same
        // literal, so all three must agree.
        return if (translationlist[position].isAdd) 0 else historyViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val nativeAdHolder = holder as HistoryNativeAdViewHolder
            // The request carries the adapter position and the native ad unit id from resources;
            // the ad arrives in the lambda, and a null ad leaves the shimmer placeholder visible.
            adLoader.loadAd(
                context,
                false,
                position,
                context.resources.getString(R.string.admob_native_ad_id)
            ) { ad ->
                println("Bako:  yes for $position")
                if (ad != null) {
                    val view = holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_containerss)
                    view.visibility = View.GONE
                    nativeAdHolder.nativeAdView.visibility = View.VISIBLE
                    // Passes the ad, the target view and the ids of its icon, media, headline,
                    // advertiser and call-to-action views to the loader's populate routine, which
                    // defines the two trailing flags.
                    AdLoaderLifeCycleAware.populateNativeAdView(
                        adLoader, ad, nativeAdHolder.nativeAdView,
                        R.id.ad_app_icon,
                        R.id.ad_media,
                        R.id.ad_headline,
                        R.id.ad_advertiser,
                        R.id.ad_call_to_action, false, false
                    )
                }
            }

        } else {
            for (pos in 0 until position) {
                if (!translationlist[pos].isAdd) {

                }
            }
            // Text comes straight from the entry at this adapter position, ad slots included in
            // the indexing.
            holder.itemView.historyInput.text = translationlist[position].input
            holder.itemView.historyOutput.text = translationlist[position].output

        }
    }

    // Ad slots are list entries too, so the count includes them.
    override fun getItemCount(): Int = translationlist.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.history_native_ad_recycler, parent, false)
            HistoryNativeAdViewHolder(view)
        } else
            HistoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.translation_layout, parent, false)
            )
    }


    // Keeps the inflated ad container as the item view and adds a separately inflated NativeAdView
    // as its child, so the ad sits in the same container as the shimmer placeholder that binding
    // hides.
    inner class HistoryNativeAdViewHolder(vad: View) : RecyclerView.ViewHolder(vad) {
        val nativeAdView: NativeAdView
        val containerView: View
        private val rootView: View

        init {
            this.rootView = vad
            this.containerView = vad
            val nativeAdView = LayoutInflater.from(this.containerView.context)
                .inflate(R.layout.history_recycler_native, null as ViewGroup?)
            // Throws ClassCastException if the root of history_recycler_native is not a
            // NativeAdView.
            this.nativeAdView = nativeAdView as NativeAdView
            (vad as ViewGroup).addView(this.nativeAdView)
        }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
