/*
 * Shows theme thumbnails in a RecyclerView with native ad slots wherever a ThemeModel has isAdd
 * set, and reports taps through ThemeClickListener. Adapter positions include the ads, but the
 * selected theme stored under "themePosition" in the "sharepref" preferences and the index sent to
 * onThemeSelected both count themes only, so binding converts a position by counting the non-ad
 * entries before it. Ad rows ask adLoader for an ad keyed by position and, once one arrives, hide
 * the shimmer placeholder and show the populated NativeAdView.
 */
package app.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware
import app.keyboard.models.ThemeModel
import kotlinx.android.synthetic.main.theme_item_layout.view.*

class ThemeAdapter2(
    private val adLoader: AdLoaderLifeCycleAware,
    private val themeList: ArrayList<ThemeModel>,
    private var context: Context,
    private val myCallBack: ThemeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Type 0 is the ad slot; getItemViewType, onCreateViewHolder and onBindViewHolder all rely on
    // that literal.
    private val themeViewType = 1

    override fun getItemViewType(position: Int): Int {
        return if (themeList[position].isAdd) 0 else themeViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val nativeAdHolder = holder as NativeAdViewHolder
            adLoader.loadAd(
                context,
                false,
                position,
                context.resources.getString(R.string.admob_native_ad_id)
            ) { ad ->
                if (ad != null) {
                    val view = holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_containerss)
                    view.visibility = View.GONE
                    nativeAdHolder.nativeAdView.visibility = View.VISIBLE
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
            // Index of this theme among the non-ad items before it
            var adjustedPosition = 0
            // Example: for [theme, ad, theme, theme] at position 3, entries 0 and 2 count and
            // entry 1 is skipped, giving 2, the third theme; the scan costs one step per earlier
            // entry on each bind.
            for (pos in 0 until position) {
                if (!themeList[pos].isAdd) {
                    adjustedPosition += 1
                }
            }
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("sharepref", Context.MODE_PRIVATE)
            // With no stored value the default 0 marks the first theme as selected.
            val currentSelectedTheme = sharedPreferences.getInt("themePosition", 0)
            // Both branches set visibility because holders are recycled; without the GONE branch a
            // reused row would keep the mark from an earlier theme.
            if (adjustedPosition == currentSelectedTheme) {
                holder.itemView.selected_theme.visibility = View.VISIBLE
            } else {
                holder.itemView.selected_theme.visibility = View.GONE
            }
            holder.itemView.themeImg.setImageResource(themeList[position].themeImage)
            // The listener captures adjustedPosition as computed at bind time, so it stays correct
            // only while the list is unchanged since the last bind.
            holder.itemView.themeImg.setOnClickListener {
                Log.e("Adapter", "onBindViewHolder: onClick ${adjustedPosition} ")
                Log.e("Adapter", "onBindViewHolder: onClick  position ${position} ")
                // The theme-only index is the same kind of value that binding compares with the
                // stored themePosition.
                myCallBack.onThemeSelected(adjustedPosition)
            }
        }
    }

    override fun getItemCount(): Int = themeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.background_native_ad, parent, false)
                // The background_native_ad container is wrapped by NativeAdViewHolder, which adds
                // the actual NativeAdView.
                NativeAdViewHolder(view)
        } else
            ThemeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.theme_item_layout, parent, false)
            )
    }

    // Adds a separately inflated NativeAdView as a child of the item view, alongside the shimmer
    // placeholder that binding hides when an ad loads.
    inner class NativeAdViewHolder(vad: View) : RecyclerView.ViewHolder(vad) {
        val nativeAdView: NativeAdView
        val containerView: View
        private val rootView: View

        init {
            this.rootView = vad
            this.containerView = vad
            val nativeAdView = LayoutInflater.from(this.containerView.context)
                .inflate(R.layout.dictionary_native_ad_recycler, null as ViewGroup?)
            // Throws ClassCastException if the root of dictionary_native_ad_recycler is not a
            // NativeAdView.
            this.nativeAdView = nativeAdView as NativeAdView
            (vad as ViewGroup).addView(this.nativeAdView)
        }
    }

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The position given to onThemeSelected counts themes only, not ad slots.
    interface ThemeClickListener {
        fun onThemeSelected(position: Int)
    }
}
