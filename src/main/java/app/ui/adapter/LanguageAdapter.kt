/*
 * Lists language entries with a check mark on the saved choice, supports text filtering, and
 * stores the clicked language. The full languageList is never changed; filteredLanguages is what
 * is counted and bound, starting as the full list and replaced by LanguageFilter's results.
 * Binding compares each row's name with the stored selected_lang value to decide the check mark,
 * and a click reports the entry to languageSelector and saves its name and position in the
 * sharepref preferences.
 */
package app.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.settings.LanguageSelectListener
import app.settings.PreferenceStore
import app.settings.SettingsManager
import app.ui.binding.LanguageListItemBinding
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.model.LanguageEntity
import java.util.Locale

class LanguageAdapter(val languageList: List<LanguageEntity>, var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Optional; when unset, a click still saves the choice but notifies no one.
     */
    var languageSelector: LanguageSelectListener? = null
    var selectionId: Long=0
    val preferences: PreferenceStore
    val tag = "LanguagesAdapter"
    /**
     * Always the list that getItemCount and onBindViewHolder index into, so every position refers
     * to it, not to languageList.
     */
    var filteredLanguages: List<LanguageEntity>

    init {
        filteredLanguages = languageList
        SettingsManager(context)
        this.preferences = PreferenceStore(context)
    }



    inner class LanguageViewHolder(val binding: LanguageListItemBinding) : RecyclerView.ViewHolder(binding.root)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LanguageListItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.language_list_item, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as LanguageViewHolder
        var label = filteredLanguages[position].name
        viewHolder.binding.tvCountry.text = label
        Log.e(tag, "onBindViewHolder: " + filteredLanguages[position].name)

        val sharedPreferences = context.getSharedPreferences("sharepref", Context.MODE_PRIVATE)
        // Read only for logging; nothing here uses it to choose the check mark.
        val languagePos = sharedPreferences.getInt("languagePosition", 0)
        Log.e(tag, "onBindViewHolder: selectedlanguage Position " + languagePos + " ")

        // The check mark depends on an exact, case-sensitive string comparison between this value
        // and the row label.
        val lang = preferences.getString("selected_lang", "English")
        Log.e(tag, "onBindViewHolder: selected_lang $lang")

        viewHolder.binding.selectIv.visibility = if (label == lang) View.VISIBLE else View.GONE

        viewHolder.binding.card1.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                Log.e(tag, "onBindViewHolder: clickedposition " + position + " ")
                // position is an index into filteredLanguages: if a query leaves a single entry,
                // clicking it stores 0 as languagePosition, whatever its place in languageList.
                languageSelector?.onLanguageSelected(filteredLanguages[position], position)
                selectionId = getSelectedLanguage(position)
                val editor = sharedPreferences.edit()
                editor.putInt("languagePosition", position)
                editor.putString("selected_lang",
                    filteredLanguages[position].name)

                // commit writes synchronously on the calling thread and returns whether it
                // succeeded; that result is ignored here.
                editor.commit()

            }
        })
    }

    private fun getSelectedLanguage(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return filteredLanguages.size
    }


    override fun getFilter(): Filter? {
        return LanguageFilter()
    }

    inner class LanguageFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults? {
            val charString = charSequence.toString()
            // An empty query restores the full list.
            val filtered = if (charString.length == 0) {
                languageList
            } else {
                val newList = ArrayList<LanguageEntity>()
                for (s in languageList) {
                    // Case-insensitive substring match in the default locale: the query EN matches
                    // English because en is found in english.
                    if (s.name.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                        newList.add(s)
                    }
                }
                newList
            }
            // Runs on a worker thread, so the shown list is replaced only in publishResults.
            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            filteredLanguages = filterResults?.values as List<LanguageEntity>
            // The whole list is redrawn, since the new results need not line up with the old
            // positions.
            notifyDataSetChanged()
        }
    }

}
