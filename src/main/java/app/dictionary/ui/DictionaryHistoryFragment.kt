/*
 * Shows the saved dictionary history in a list, with native ads both in a fixed frame and as
 * placeholder rows mixed into the list. onViewCreated does all the setup: it loads the frame ad,
 * observes the dictionary table, registers a delete listener with the host HistoryActivity and
 * builds the RecyclerView adapter. Each emitted list is stored in datalist, padded with ad
 * placeholder rows when online, and handed to the adapter. The delete listener reads datalist to
 * choose between a confirmation dialog and a toast.
 */
package app.dictionary.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.ads.AdUtilsKt.isNetworkConnected
import app.history.dao.HistoryDao
import app.history.db.HistoryDatabaseHolder
import app.history.model.DictionaryItem
import app.ui.adapter.HistoryAdapter
import app.viewmodel.DictionaryViewModel
import app.viewmodel.HistoryViewModel
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DictionaryHistoryFragment : Fragment() {
    val dictionaryViewModel: DictionaryViewModel by viewModel()
    lateinit var historyViewModel: HistoryViewModel
    lateinit var dicHistoryAdapter: HistoryAdapter
    /**
     * Latest list from the observer. It is the same object the placeholders are inserted into, so
     * its size counts ad rows too. It starts empty until the first emission.
     */
    var datalist = ArrayList<DictionaryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { ctx ->
            NativeAdHelper(ctx).loadAd(
                shimmerLayout = view.findViewById(R.id.shimmer_view_container),
                frameLayout = view.findViewById(R.id.adFrameTranslationDictionary),
                layoutId = R.layout.dictionary_native_ad,
                adUnitId = resources.getString(R.string.admob_native_ad_id)
            )
        }

        // Resolve the injected view model so it is created together with the view
        dictionaryViewModel

        // Placeholder positions are index 2 plus each nonzero multiple of 6 that the loop below
        // reaches.
        val spaceBetween = 6
        val offset = 2

        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        activity?.let {
            val context = requireActivity()
            val dic = HistoryDatabase.getInstance(context)
            val dao: HistoryDao? = dic?.historyDao()

            HistoryDatabaseHolder.historyDatabaseBackup = dic

            // Observed against the view's lifecycle, so every change to the dictionary table runs
            // this again while the view lives. If the dao is null, nothing is observed and the list
            // stays empty.
            dao?.getDictionary()?.observe(viewLifecycleOwner, Observer { list ->
                datalist = list as ArrayList<DictionaryItem>
                // Placeholder rows and the hiding below happen only when a network is available;
                // offline, the stored entries are shown as they are.
                if (isNetworkConnected(context)) {
                    // This is tested before insertion, so it counts stored entries only. Three or
                    // more entries hide this layout, and this observer never makes it visible
                    // again.
                    if (list.size > 2) {
                        view.findViewById<ConstraintLayout>(R.id.constraintLayoutDictionary).visibility =
                            View.GONE
                    }
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        // The range is fixed at the starting size while insertions grow the list.
                        // With 7 entries, i=2 inserts (size 8), i=6 inserts (size 9), and the loop
                        // stops at i=6. With 5 entries, only i=2 inserts.
                        for (i in 0 until list.size) {
                            if ((i != 0 && (i % spaceBetween) == 0) || i == offset ) {
                                list.add(i, DictionaryItem("", "", true))
                            }
                        }
                    }
                }
                // datalist is the same object as list, so the adapter receives the placeholders.
                // dicHistoryAdapter is assigned further down, after this observer is registered,
                // and must exist before the first value is delivered.
                dicHistoryAdapter.userList = datalist
                dicHistoryAdapter.notifyDataSetChanged()
                // Placeholders are only added to a non-empty list, so an empty list here means
                // there are no stored entries.
                if (list.isEmpty()) {

                    view.findViewById<ImageView>(R.id.no_history_dic).visibility = View.VISIBLE
                    view.findViewById<RecyclerView>(R.id.translation_history_rv_dic).visibility =
                        View.GONE
                } else {

                    view.findViewById<ImageView>(R.id.no_history_dic).visibility = View.GONE
                    view.findViewById<RecyclerView>(R.id.translation_history_rv_dic).visibility =
                        View.VISIBLE
                }
            })

            // The host activity's delete action invokes this listener. It reads datalist at click
            // time, not at registration.
            val listener : HistoryActivity.OnDeleteClickListener = object : HistoryActivity.OnDeleteClickListener {
                override fun onDeleteClick() {
                    if (datalist.size > 0) {
                        val delete = context.let { ctx -> Dialog(ctx) }
                        delete?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        delete?.setCancelable(false)
                        delete?.setContentView(R.layout.delete_dialog)
                        val cancel: TextView = delete!!.findViewById(R.id.cancel)
                        val clearAll: TextView = delete.findViewById(R.id.clear_all)
                        cancel.setOnClickListener {
                            delete.dismiss()
                        }
                        // Clears the table on a GlobalScope coroutine, off the main thread. The
                        // observer then receives the new list and switches to the no-history
                        // image.
                        clearAll.setOnClickListener {
                            delete.dismiss()
                            GlobalScope.launch {
                                dic?.historyDao()?.clearDictionary()
                            }
                        }
                        delete.show()
                    } else {
                        Toast.makeText(context, "No data to delete", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            (requireActivity() as HistoryActivity).setOnDeleteClicked(listener)


            val appLifecycle: AdLoaderLifeCycleAware = AdLoaderLifeCycleAware(true, "adLoad", true, this)
            // The adapter starts with an empty list; rows come only from the observer above.
            dicHistoryAdapter = HistoryAdapter(appLifecycle, arrayListOf(), requireActivity())
            val translateRecyclerView: RecyclerView =
                view.findViewById(R.id.translation_history_rv_dic)
            translateRecyclerView.setHasFixedSize(true)
            translateRecyclerView.layoutManager = LinearLayoutManager(translateRecyclerView.context)
            translateRecyclerView.adapter = dicHistoryAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_dictionary_history, container, false)

    /**
     * Looks the id up in the current view on each call. It returns null before onCreateView, after
     * the view is destroyed, or when the id is absent.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

}
