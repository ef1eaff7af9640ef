/*
 * Lists spelling entries from SpellingAdapter in a vertical list under a styled title bar, with
 * full-screen and banner ads. Tapping an entry splits its text on spaces and opens
 * SpellingChildActivity with the resulting parts.
 */
package com.pelvivex.ljkleo.ziti.activity

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvivex.ljkleo.ziti.App
import com.pelvivex.ljkleo.ziti.R
import com.pelvivex.ljkleo.ziti.ResourceIds
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity
import com.pelvivex.ljkleo.ziti.adapter.SpellingAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class SpellingActivity : BaseAdActivity() {
    override fun getLayoutId() = R.layout.activity_spelling
    override fun initData() {
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).setTitle("拼　读").apply {
            textSize = QMUIDisplayHelper.dpToPx(24)
            setTypeface(App.getContext().getTitleFont())
        }
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).addLeftBackImageButton().setOnClickListener { finish() }
        // SpellingAdapter is built with no arguments, so it supplies its own entries.
        val adapter = SpellingAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                val model = adapter.getItem(position)
                // An entry such as "x y z" becomes ["x", "y", "z"]; two spaces in a row would give
                // an empty string in the list.
                SpellingChildActivity.start(this@SpellingActivity, ArrayList<String>().apply { addAll(model.split(" ")) })
            }
        })
        val recyclerView = findViewById<RecyclerView>(ResourceIds.recycler_spelling)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        showFullScreenAd()
        showBannerAd(findViewById<FrameLayout>(ResourceIds.adView))
    }
}
