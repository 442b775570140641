/*
 * Shows the saved translation history as a list, with a native ad above it and ad placeholders
 * mixed into the rows. In onViewCreated the fragment starts the top ad load, opens the history
 * database and observes its query, registers a delete handler with the host HistoryActivity, and
 * finally builds the adapter and the list. Each emission replaces historyDatalist, may insert
 * placeholder rows when the network is up, hands the list to historyAdapter and switches between
 * the list and the empty-state image. The delete handler reads historyDatalist, so it only opens
 * its dialog once a non-empty query result has arrived.
 */
package app.dictionary.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.ads.AdUtilsKt.isNetworkConnected
import app.history.db.HistoryDatabaseHolder
import app.history.model.HistoryItem
import app.ui.adapter.HistoryAdapter2
import app.viewmodel.DictionaryViewModel
import app.viewmodel.HistoryViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : Fragment() {
    lateinit var historyViewModel: HistoryViewModel
    lateinit var historyAdapter: HistoryAdapter2
    /**
     * Holds the latest query result plus any inserted ad placeholders; it is replaced on every
     * emission and read by the delete click to decide whether there is anything to clear.
     */
    var historyDatalist = ArrayList<HistoryItem>()

    private val viewModel by viewModel<DictionaryViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_translation_history, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // makes sure the shared view model is created
        viewModel
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

        context?.let {
            val shimmer = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
            // The shimmer and the frame go to NativeAdHelper together with the layout used for the
            // ad and the ad unit id from resources.
            val adFrameLayout : FrameLayout = view.findViewById(R.id.adFrameTranslationHistoy)

            NativeAdHelper(it).loadAd(
                shimmer,
                adFrameLayout,
                R.layout.dictionary_native_ad,
                getString(R.string.admob_native_ad_id)
            )
        }

        activity?.let {
            val db = HistoryDatabase.invoke(it)
            // The opened database is stored in HistoryDatabaseHolder, so code that goes through
            // the holder reaches the same instance.
            HistoryDatabaseHolder.historyDatabaseInstance = db
            // The owner is the view, so updates arrive for as long as the view lives.
            db?.historyDao()?.getHistory()?.observe(viewLifecycleOwner) {
                // The emitted list object itself is used, so the placeholders added below go into
                // that same list.
                historyDatalist = it as ArrayList<HistoryItem>
                // If network is connected, show ad
                if(isNetworkConnected(context)){
                    // With more than two entries constraintLayoutHistory is hidden; with two or
                    // fewer it keeps whatever visibility it already has.
                    if (historyDatalist.size > 2) {
                        val cl = view.findViewById<ConstraintLayout>(R.id.constraintLayoutHistory)
                        cl.visibility = View.GONE
                    }
                    // add ad with no data
                    if(historyDatalist.isNotEmpty() && historyDatalist.size >0){
                        // The range is fixed from the size before any insertion, so it covers only
                        // the original count while the list grows. For 7 items, i runs from 0 to
                        // 6: at i=2 a placeholder goes to index 2, and at i=6 another goes to
                        // index 6 of the grown list, giving 9 rows.
                        for (i in 0 until historyDatalist.size){
                            if(i != 0 && i%6==0 || i == 2){
                                historyDatalist.add(i, HistoryItem("","",true))
                            }
                        }
                    }
                }


                // historyAdapter is assigned later in onViewCreated. LiveData delivers only once
                // the view lifecycle has started, which is after onViewCreated returns, so the
                // adapter exists by the time this runs.
                historyAdapter.translationlist = historyDatalist
                historyAdapter.notifyDataSetChanged()


                // Placeholders are added only to non-empty lists, so this is empty exactly when
                // the query returned no rows.
                if (historyDatalist.isEmpty()) {
                    val noHistory = view?.findViewById<ImageView>(R.id.no_history)
                    noHistory!!.visibility = View.VISIBLE
                    val rv = view?.findViewById<RecyclerView>(R.id.translation_history_rv)
                    rv!!.visibility = View.GONE

                } else {
                    val noHistory = view?.findViewById<ImageView>(R.id.no_history)
                    noHistory!!.visibility = View.GONE
                    val rv = view?.findViewById<RecyclerView>(R.id.translation_history_rv)
                    rv!!.visibility = View.VISIBLE
                }

            }
        }
        // The host must be HistoryActivity; with any other activity this cast throws.
        val activity = requireActivity() as HistoryActivity
        activity.setOnClickListener(object : HistoryActivity.OnViewClickListener {
            override fun onViewClick() {
                // Before the first query result historyDatalist is empty, so nothing is deleted.
                if (historyDatalist.size > 0) {
                    // The dialog has no title and is not cancellable, so it closes only through
                    // its own buttons.
                    val dialog = context?.let { it -> Dialog(it) }
                    if (dialog != null) {
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    }
                    if (dialog != null) {
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.delete_dialog)
                    }

                    val noText = dialog?.findViewById<View>(R.id.cancel) as TextView
                    val yesText = dialog!!.findViewById<View>(R.id.clear_all) as TextView

                    // The cancel view gets a DialogCloseListener and the clear-all view gets a
                    // ClearTranslationClickListener; both are handed this dialog, and the latter
                    // also gets this fragment.
                    noText.setOnClickListener(DialogCloseListener(dialog))
                    yesText.setOnClickListener(
                        ClearTranslationClickListener(
                            this@HistoryFragment,
                            dialog
                        )
                    )


                    dialog.show()

                } else {
                    context.let {
                        Toast.makeText(it, "No data to delete", Toast.LENGTH_SHORT).show()
                    }

                }

            }

        })




        // The loader is passed this fragment and is handed to the adapter for its ad rows.
        val adLoader = AdLoaderLifeCycleAware(true, "adLoad", true, this)
        // The adapter starts with an empty list; rows appear only when the history observer sets
        // translationlist.
        historyAdapter = context?.let { HistoryAdapter2(adLoader, arrayListOf(), it) }!!



        val historyTranslation = view.findViewById<RecyclerView>(R.id.translation_history_rv)
        historyTranslation.setHasFixedSize(true)
        // LinearLayoutManager lays the rows out vertically by default.
        historyTranslation.layoutManager = LinearLayoutManager(historyTranslation.context)
        historyTranslation.adapter = historyAdapter
    }

    /**
     * Returns null when the fragment has no view, either before onCreateView or after the view is
     * destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)


}
