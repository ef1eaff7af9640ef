/*
 * Shows tabs of pinyin syllable groups and plays the matching audio asset when a syllable is
 * tapped. initData reads the string list from the intent, shows a loading indicator and starts a
 * DataLoader thread. That thread picks a group set by the first string, then hands it to the UI
 * thread to build both lists. After 500 ms the loading indicator is dismissed and the grid is made
 * visible. Tab changes and taps share one mediaPlayer, which is released before each new clip, on
 * tab change and in onPause.
 */
package com.pelvivex.ljkleo.ziti.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.pelvivex.ljkleo.ziti.App
import com.pelvivex.ljkleo.ziti.R
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity
import com.pelvivex.ljkleo.ziti.adapter.SpellingChildAdapter
import com.pelvivex.ljkleo.ziti.adapter.SpellingTitleAdapter
import com.pelvivex.ljkleo.ziti.util.PinyinRepository
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import com.qmuiteam.qmui.util.QMUIDisplayHelper as DisplayUtils

import org.jetbrains.anko.startActivity

class SpellingChildActivity : BaseAdActivity() {

    /**
     * Stays null until initRecyclers runs on the UI thread, after the loader thread finishes.
     */
    private var spellingAdapter: SpellingChildAdapter? = null
    private lateinit var titleAdapter: SpellingTitleAdapter

    /**
     * Holds at most one player; releasePlayer sets it to null, so each tap builds a fresh one.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun getLayoutId(): Int =
        R.layout.activity_spelling_child

    override fun initData() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("拼　读").let {
            it.textSize = DisplayUtils.dpToPx(24)
            it.setTypeface(App.getContext().titleFont)
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        val paramsStrings = intent.getStringArrayListExtra("paramsStrings")

        // A missing or empty list closes the screen at once, because DataLoader reads params[0]
        // and the grid opens on groups[0].
        if (paramsStrings.isNullOrEmpty()) {
            finish()
            return
        }

        // Show Loading
        showLoading("加载中...")
        // Prepare data
        Thread(DataLoader(this, paramsStrings)).start()

        // Show AD
        showBannerAd(findViewById<FrameLayout>(R.id.adContainer))
        // Show FullScreen Ad
        showFullScreenAd()
    }

    // Init RecyclerView
    private fun initRecyclers(params: ArrayList<String>, groups: ArrayList<ArrayList<String>>) {
        // title recycler
        titleAdapter = SpellingTitleAdapter(params)
        // Only when selectPosition returns true are playback stopped, the highlight cleared with
        // -1 and the tapped tab's group loaded. The tab position indexes groups directly, so each
        // title entry needs a group at the same index.
        titleAdapter.setOnItemClickListener { _, _, position ->
            // Change data
            if (titleAdapter.selectPosition(position)) {
                // cancel selected item
                releasePlayer()
                spellingAdapter?.selectPosition(-1)
                spellingAdapter?.setList(groups[position])
            }
        }
        findViewById<RecyclerView>(R.id.recycler_spelling_child_title).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_spelling_child_title).adapter = titleAdapter
        (findViewById<RecyclerView>(R.id.recycler_spelling_child_title).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // spelling recycler
        spellingAdapter = SpellingChildAdapter(ArrayList(groups[0]))
        spellingAdapter?.setOnItemClickListener { _, _, position ->
            try {
                releasePlayer()
                mediaPlayer = MediaPlayer()

                // The path comes from the selected tab and the tapped cell. For example, cell 2 on
                // tab 0 reads groups[0][2] and opens pinyin/ plus that syllable plus .MP3.
                val fileName = "pinyin/" + groups[titleAdapter.selectedPosition][position] + ".MP3"
                println("play: $fileName")
                val afd = assets.openFd(fileName)
                // use closes the asset descriptor right after the data source is set.
                afd.use { mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength) }

                // The highlight follows playback: the cell lights up once prepared and clears with
                // -1 on completion.
                mediaPlayer?.setOnPreparedListener {
                    spellingAdapter?.selectPosition(position)
                }
                mediaPlayer?.setOnCompletionListener {
                    spellingAdapter?.selectPosition(-1)
                }
                mediaPlayer?.isLooping = false
                mediaPlayer?.prepare()
                mediaPlayer?.start()
            } catch (e: Exception) {
                // Any failure, such as a missing asset, is only printed and no sound plays. The
                // new player stays assigned until the next release.
                e.printStackTrace()
            }
        }
        // Syllables are laid out four per row.
        findViewById<RecyclerView>(R.id.recycler_spelling_child).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recycler_spelling_child).adapter = spellingAdapter
        (findViewById<RecyclerView>(R.id.recycler_spelling_child).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Audio stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Does nothing when there is no player. stop, reset and release run before the field is
     * cleared, so later calls never reach a released player.
     */
    private fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Does the group lookup off the UI thread and keeps the activity so it can post the results
     * back.
     */
    private class DataLoader
    internal constructor(private val activity: SpellingChildActivity, private val params: ArrayList<String>) : Runnable {

        // Only the first entry selects the group set, and any unlisted key falls back to the
        // default group. The whole list later becomes the tab titles.
        override fun run() {
            // Analyze param
            val groups: ArrayList<ArrayList<String>> = when(params[0]) {
                "b" -> PinyinRepository.getBGroup()
                "d" -> PinyinRepository.getDGroup()
                "g" -> PinyinRepository.getGGroup()
                "j" -> PinyinRepository.getJGroup()
                "r" -> PinyinRepository.getRGroup()
                "z" -> PinyinRepository.getZGroup()
                else -> PinyinRepository.getDefaultGroup()
            }

            // Building the lists touches views, so it must run on the main thread.
            activity.runOnUiThread(SetupRunnable(this, groups))

        }

        private class SetupRunnable internal constructor(
                private val loader: DataLoader, private val groups: ArrayList<ArrayList<String>>
        ) : Runnable {

            override fun run() {
                // The lists are built first, and the reveal is then posted 500 ms later on the
                // grid view, so the loading indicator stays up in between.
                loader.activity.initRecyclers(loader.params, groups)

                // Delay show
                loader.activity.findViewById<RecyclerView>(R.id.recycler_spelling_child).postDelayed(ShowRecyclerRunnable(this), 500)
            }

            private class ShowRecyclerRunnable internal constructor(
                    private val setup: SetupRunnable
            ) : Runnable {
                override fun run() {
                    setup.loader.activity.dismissLoading()
                    setup.loader.activity.findViewById<RecyclerView>(R.id.recycler_spelling_child).visibility = View.VISIBLE
                }
            }
        }

    }

    companion object {
        /**
         * A null context starts nothing. The list travels under the same paramsStrings key that
         * initData reads.
         */
        fun start(context: Context?, strings: ArrayList<String>) {
            context?.startActivity<SpellingChildActivity>(
                    "paramsStrings" to strings
            )
        }
    }
}
