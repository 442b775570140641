/*
 * Lists keyboard background images, with native ad slots at the entries whose isAdd is true. Ad
 * rows ask adLoader for an ad for their position and fill the holder's NativeAdView once one
 * arrives, while background rows show the image and an apply button. The chosen background is
 * stored in the "sharepref" preferences as its index counted over non-ad entries only, and every
 * bind compares against that stored value to label the button Applied or Apply. Tapping apply
 * writes the new index and resets the theme keys, then rebinds every row so that only the new
 * choice shows as applied.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.models.BackgroundModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware

class BackgroundAdapter(
    private val adLoader: AdLoaderLifeCycleAware,
    private val backgroundList: ArrayList<BackgroundModel>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Background rows use this type and ad rows use 0; onCreateViewHolder and onBindViewHolder
     * both branch on 0.
     */
    private val adViewType = 1

    override fun getItemViewType(position: Int): Int {
        return if (backgroundList.get(position)!!.isAdd) {
            0
        } else {
            adViewType
        }
    }

    override fun getItemCount(): Int {
        return backgroundList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val nativeAd = holder as NativeAdViewHolder

            // The row position and the ad unit id go to adLoader, and the lambda receives the
            // loaded ad or null.
            adLoader.loadAd(
                context, false, position, context.resources.getString(
                    R.string.admob_native_ad_id
                )
            ){
                val loadedAd = it
                System.out.println("Rilo:  yes for $position")
                // On null nothing changes, so the shimmer stays as it is.
                if (loadedAd != null) {
                    val frameLayout =
                        holder.itemView.findViewById(R.id.shimmer_view_containerss) as ShimmerFrameLayout
                    frameLayout.visibility = View.GONE


                    nativeAd.nativeAdView.visibility = View.VISIBLE
                    // Fills the ad view using the given child ids for the icon, media, headline,
                    // advertiser and call to action.
                    AdLoaderLifeCycleAware.populateNativeAdView(adLoader,
                        loadedAd, nativeAd.nativeAdView, R.id.ad_app_icon,
                        R.id.ad_media,
                        R.id.ad_headline,
                        R.id.ad_advertiser,
                        R.id.ad_call_to_action,
                        false
                    )

                }
            }

        } else {
            // currentItem counts the non-ad entries before this position, which gives the
            // background's index with ads left out. For entries [bg, bg, ad, bg] at position 3 it
            // is 2.
            var currentItem = 0
            for (i in 0 until position) {
                if (!backgroundList.get(i).isAdd) {
                    currentItem++
                }
            }

            val sharedPref = context.getSharedPreferences("sharepref", Context.MODE_PRIVATE)
            // The default of -1 matches no row, since currentItem is never negative, so every
            // button reads Apply until a choice is saved.
            val currentPosition = sharedPref.getInt("backgroundPosition", -1)

            if (currentItem == currentPosition) {
                holder.itemView.findViewById<Button>(R.id.applyBackground).text = "Applied"
                holder.itemView.findViewById<Button>(R.id.applyBackground)
                    .setBackgroundColor(context.resources.getColor(R.color.purple_500))
            } else {
                holder.itemView.findViewById<Button>(R.id.applyBackground).text = "Apply"
                holder.itemView.findViewById<Button>(R.id.applyBackground)
                    .setBackgroundColor(context.resources.getColor(R.color.grey))
            }

            holder.itemView.findViewById<ImageView>(R.id.backgroundImg)
                .setImageResource(backgroundList.get(position).backgroundImage)


            holder.itemView.findViewById<Button>(R.id.applyBackground).setOnClickListener{
                val pref= sharedPref.edit()

                // Stores the ad-free index, sets themePosition to -1, sets fromBackground to true,
                // and sets FromTheme and galleryImage to false.
                pref.putInt("backgroundPosition", currentItem)
                pref.putInt("themePosition",-1)
                pref.putBoolean("fromBackground",true)
                pref.putBoolean("FromTheme",false)
                pref.putBoolean("galleryImage",false)
                pref.apply()
                pref.commit()

                Toast.makeText(
                    context,
                    "Background Applied Successfully",
                    Toast.LENGTH_SHORT
                ).show()
                // isSelected marks only the tapped entry; the button label comes from the
                // preference, not from this flag.
                for(i in 0 until backgroundList.size){
                    backgroundList.get(i).isSelected = false
                }
                backgroundList.get(position).isSelected = true

                // Rebinding every row makes each one re-read backgroundPosition, which moves the
                // Applied label to the tapped row.
                notifyDataSetChanged()

            }

        }
    }

    /**
     * viewType 0 is an ad row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.background_native_ad, parent, false)
            NativeAdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.background_item_layout, parent, false)
            BackgroundViewHolder(view)
        }

    }

    /**
     * Holds no view references, so binding looks up backgroundImg and applyBackground each time.
     */
    inner class BackgroundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    inner class NativeAdViewHolder(val vad: View) : RecyclerView.ViewHolder(vad) {
        val nativeAdView: NativeAdView
        val rootView: View
        init {
            // Each ad holder inflates its own NativeAdView and adds it to the item's root, which
            // must be a ViewGroup for the cast that follows.
            nativeAdView = LayoutInflater.from(vad.context).inflate(
                R.layout.dictionary_native_ad_recycler,
                null
            ) as NativeAdView
            (vad as ViewGroup).addView(nativeAdView)
            rootView = vad

        }
    }
}
