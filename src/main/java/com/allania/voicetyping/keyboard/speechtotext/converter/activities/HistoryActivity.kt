package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.rating.HistoryTabConfigurator
import app.ui.adapter.TwoTabPagerAdapter
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The history screen: translation history (HistoryFragment) and dictionary history
 * (DictionaryHistoryFragment) tabs. Each fragment hands its clear-all action to this activity,
 * and the toolbar's Clear all button runs the one of the tab in front.
 */
class HistoryActivity : AppCompatActivity() {
    @JvmField
    val tabTitles = arrayOf("Translation", "Dictionary")

    private var onViewClickListener: OnViewClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null

    /** Clear-all of the translation history tab. */
    interface OnViewClickListener {
        fun onViewClick()
    }

    /** Clear-all of the dictionary history tab. */
    interface OnDeleteClickListener {
        fun onDeleteClick()
    }

    fun setOnClickListener(listener: OnViewClickListener) {
        onViewClickListener = listener
    }

    fun setOnDeleteClicked(listener: OnDeleteClickListener) {
        onDeleteClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        val viewPager = findViewById<ViewPager2>(R.id.historyPager)
        viewPager.adapter = TwoTabPagerAdapter(this)
        TabLayoutMediator(findViewById<TabLayout>(R.id.historyTabs), viewPager, HistoryTabConfigurator(this)).attach()

        findViewById<TextView>(R.id.historyDelete).setOnClickListener {
            if (viewPager.currentItem == 0) {
                onViewClickListener?.onViewClick()
            } else {
                onDeleteClickListener?.onDeleteClick()
            }
        }
    }
}
