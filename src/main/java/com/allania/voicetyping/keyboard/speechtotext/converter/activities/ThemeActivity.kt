/*
 * Builds the theme grid the same way as the backgrounds screen: one ThemeModel per colour, ad rows
 * mixed in when online, and adRowGrid so ad rows span two columns. This activity is passed to
 * ThemeAdapter2 as its ThemeClickListener, so picks arrive in onThemeSelected. That method shows a
 * preview dialog whose apply button hands the position and the dialog to ThemeItemClickListener.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtilsKt
import app.keyboard.models.ThemeModel
import app.rating.ThemeItemClickListener
import app.ui.adapter.ThemeAdapter2
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware
import kotlin.jvm.internal.Ref

/**
 * The keyboard themes: the twelve themes TamilKeyboardService applies (keyboard01 … keyboard012,
 * shown by their colours), with an ad row after every fourth while online. Tapping one asks in a
 * dialog; ThemeItemClickListener stores the choice and marks it here.
 */
class ThemeActivity : AppCompatActivity(), ThemeAdapter2.ThemeClickListener {
    @JvmField
    val themeList = ArrayList<ThemeModel>()

    lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    private val themeColors = intArrayOf(
        R.color.kb_001, R.color.kb_02, R.color.kb_03, R.color.kb_04, R.color.kb_05, R.color.kb_06,
        R.color.kb_07, R.color.kb_08, R.color.kb_09, R.color.kb_010, R.color.kb_011, R.color.kb_012
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        val online = AdUtilsKt.isNetworkConnected(this)
        for (i in themeColors.indices) {
            // With twelve colours and a connection, ad rows go before indices 4 and 8, so the list
            // holds 14 items. For example, the fifth theme, index 4, sits at list position 5,
            // after the ad at 4.
            if (online && i > 0 && i % 4 == 0) themeList.add(ThemeModel(0, true, false, 0))
            themeList.add(ThemeModel(themeColors[i], false, false, 0))
        }
        val recycler = findViewById<RecyclerView>(R.id.themeRV)
        recycler.layoutManager = adRowGrid(this) { themeList[it].isAdd }
        adapter = ThemeAdapter2(AdLoaderLifeCycleAware(true, "adLoad", true, this), themeList, this, this)
        recycler.adapter = adapter
    }

    /** position counts themes only, as the stored "themePosition" does. */
    override fun onThemeSelected(position: Int) {
        val view = layoutInflater.inflate(R.layout.dialog_apply_theme, null)
        // themeColors is indexed directly, so position must lie in 0 to 11. A list position such
        // as 13 would throw ArrayIndexOutOfBoundsException.
        view.findViewById<ImageView>(R.id.themePreview).setImageResource(themeColors[position])
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // The position is held in a Ref.IntRef because ThemeItemClickListener takes that holder
        // type.
        val item = Ref.IntRef()
        item.element = position
        // The listener receives the dialog, and in this file only the cancel button dismisses it.
        view.findViewById<Button>(R.id.applyTheme).setOnClickListener(ThemeItemClickListener(this, item, dialog))
        view.findViewById<Button>(R.id.cancelTheme).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
