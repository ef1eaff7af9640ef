/*
 * Lists pinyin entries in a four-column grid chosen by the screen title and plays each entry's
 * sounds from assets. When the user taps an item, its comma-separated pinyins fill pinyinList and
 * playPinyin plays them one after another. Each completion advances playIndex and starts the next
 * file, and the item stays highlighted until the last sound ends. Only one MediaPlayer exists at a
 * time: releasePlayer runs before every new clip and on pause.
 */
package com.pelvivex.ljkleo.ziti.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvivex.ljkleo.ziti.App
import com.pelvivex.ljkleo.ziti.R
import com.pelvivex.ljkleo.ziti.ResourceIds
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity
import com.pelvivex.ljkleo.ziti.adapter.PinyinAdapter
import com.pelvivex.ljkleo.ziti.entity.PinyinModel
import com.pelvivex.ljkleo.ziti.util.PinyinRepository
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.internals.AnkoInternals

class PinyinActivity : BaseAdActivity() {
    companion object {
        /**
         * Does nothing when context is null, and passes the title as the "paramsTitle" extra that
         * initData reads back.
         */
        fun start(context: Context?, title: String) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PinyinActivity::class.java, arrayOf("paramsTitle" to title))
            }
        }
    }

    private var adapter: PinyinAdapter? = null
    override fun getLayoutId() = R.layout.activity_pinyin

    override fun initData() {
        val title = intent.getStringExtra("paramsTitle")
        // The same title both labels the bar and picks the data set in getPinyinModels.
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).setTitle(title).apply {
            textSize = QMUIDisplayHelper.dpToPx(24)
            setTypeface(App.getContext().getTitleFont())
        }
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).addLeftBackImageButton().setOnClickListener { finish() }
        adapter = PinyinAdapter(getPinyinModels(title))
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                // Resetting the index and list first means that tapping during playback drops the
                // old sequence and starts the new one.
                playIndex = 0
                pinyinList.clear()
                // For example, an item whose pinyins value is "x,y" queues the asset files
                // pinyin/x.MP3 and then pinyin/y.MP3.
                pinyinList.addAll(adapter!!.getItem(position).pinyins.split(","))
                playPinyin(position)
            }
        })
        val recyclerView = findViewById<RecyclerView>(ResourceIds.recycler_pinyin)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = adapter
        val animator = recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        showFullScreenAd()
        showBannerAd(findViewById<FrameLayout>(ResourceIds.adView))

    }

    private fun getPinyinModels(title: String?): ArrayList<PinyinModel> {
        when (title) {
            "韵　母" -> return PinyinRepository.getFinals()
            "汉字认读" -> return PinyinRepository.getCharacterReadings()
        }
        return PinyinRepository.getDefaultModels()
    }

    private val pinyinList = ArrayList<String>()
    private var player: MediaPlayer? = null
    private var playIndex = 0
    /**
     * position is the grid item to highlight, and the file comes from pinyinList[playIndex], so
     * pinyinList must not be empty when this is called.
     */
    private fun playPinyin(position: Int) {
        try {
            // Frees the previous clip's player before a new one is made, so chained clips never
            // overlap.
            releasePlayer()
            player = MediaPlayer()
            val path = "pinyin/${pinyinList[playIndex]}.MP3"
            println("play: $path")
            val afd = assets.openFd(path)
            // use closes the asset descriptor once setDataSource has taken it.
            afd.use { player?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength) }
            player?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mediaPlayer: MediaPlayer?) {
                    // The highlight is set only once the clip is prepared, so a clip that fails to
                    // load never highlights its item.
                    adapter?.selectPosition(position)
                }
            })
            player?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mediaPlayer: MediaPlayer?) {
                    // With "x,y", the first completion moves playIndex to 1 and plays y; the
                    // second makes it 2, which equals the size, so the highlight is cleared.
                    playIndex++
                    if (playIndex < pinyinList.size) {
                        playPinyin(position)
                    } else {
                        adapter?.selectPosition(-1)
                    }
                }
            })
            player?.isLooping = false
            // The synchronous prepare fires the prepared listener before start runs.
            player?.prepare()
            player?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every call is null-safe, so this can run both before the first clip and again after an
     * earlier release.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.reset()
        player?.release()
        player = null
    }
    
    /**
     * Stops sound when the screen leaves the foreground; playback does not resume on return.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

}
