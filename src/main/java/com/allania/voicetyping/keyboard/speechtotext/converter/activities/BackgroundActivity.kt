/*
 * Builds the background grid as one BackgroundModel per drawable, with ad placeholders mixed in
 * when a network connection is present, shown in a two-column grid whose ad rows span both
 * columns. The span lookup and the adapter read the same list.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtilsKt
import app.keyboard.models.BackgroundModel
import app.ui.adapter.BackgroundAdapter
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware

/**
 * The ten stock keyboard backgrounds, with an ad row after every fourth while online.
 * BackgroundAdapter stores the applied one and marks it.
 */
class BackgroundActivity : AppCompatActivity() {
    private val backgrounds = intArrayOf(
        R.drawable.background1, R.drawable.background2, R.drawable.background3, R.drawable.background4,
        R.drawable.background5, R.drawable.background6, R.drawable.background7, R.drawable.background8,
        R.drawable.background9, R.drawable.background10
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        val online = AdUtilsKt.isNetworkConnected(this)
        val backgroundList = ArrayList<BackgroundModel>()
        for (i in backgrounds.indices) {
            // With ten drawables and a connection, ad rows go before indices 4 and 8, giving 12
            // items. Offline, the list holds only the ten backgrounds.
            if (online && i > 0 && i % 4 == 0) backgroundList.add(BackgroundModel(0, true, false, 0))
            backgroundList.add(BackgroundModel(backgrounds[i], false, false, 0))
        }
        val recycler = findViewById<RecyclerView>(R.id.backgroundRV)
        // The lambda reads backgroundList by position, so the span of each row depends on the
        // adapter showing that list in the same order.
        recycler.layoutManager = adRowGrid(this) { backgroundList[it].isAdd }
        recycler.adapter = BackgroundAdapter(AdLoaderLifeCycleAware(true, "adLoad", true, this), backgroundList, this)
    }
}

/** A two-column grid in which the ad rows take the whole width (themes and backgrounds screens). */
fun adRowGrid(context: Context, isAd: (Int) -> Boolean) = GridLayoutManager(context, 2).apply {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // In two columns, a span of 2 makes an ad row fill the width, and every other item takes
        // one column, so backgrounds pair up between ads.
        override fun getSpanSize(position: Int) = if (isAd(position)) 2 else 1
    }
}
