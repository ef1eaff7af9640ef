/*
 * Plays a list of videos picked by the intent's "position" extra, with a seek bar,
 * previous/play/next buttons, a title menu for choosing a video, and a tap on the video frame that
 * toggles landscape. initData fills videos and wires the listeners. loadCurrentVideo then sets a
 * path, and the prepared listener starts playback and the PlaybackHandler loop, which keeps the
 * seek bar in step until playback stops. The menu, the buttons and the completion listener all
 * share currentPlayPosition. isSeeking and the stored layout size are shared between the
 * listeners, the handler and onConfigurationChanged.
 */
package com.pelvivex.ljkleo.ziti.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import com.pelvivex.ljkleo.ziti.App
import com.pelvivex.ljkleo.ziti.R
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity
import com.pelvivex.ljkleo.ziti.entity.NurseryRhymeModel
import com.pelvivex.ljkleo.ziti.util.MediaScanner
import com.pelvivex.ljkleo.ziti.util.ThisUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import com.qmuiteam.qmui.util.QMUIDisplayHelper as DisplayHelper
import kotlinx.android.synthetic.main.activity_nursery_rhyme.*

class NurseryRhymeActivity : BaseAdActivity() {

    // Assigned in initData before setupListeners reads it to build the menu.
    private lateinit var videos: ArrayList<NurseryRhymeModel>
    // True while the user drags the seek bar, so the handler does not pull the thumb back to the
    // playing position.
    private var isSeeking: Boolean = false
    private lateinit var menuDialog: VideoMenuBuilder
    // Index into videos. The previous and next buttons wrap it around at both ends.
    private var currentPlayPosition: Int = 0
    private val playbackHandler = PlaybackHandler()
    // Last fitted frame size from adjustLayout, which portrait mode restores. It stays 500x500
    // until a video is prepared.
    private var layoutWidth: Int = 500
    private var layoutHeight: Int = 500

    // Runs on the main looper so it can touch views. Each message updates the UI and posts
    // tickRunnable, which sends the next message, so the loop repeats every 50 ms while the video
    // plays.
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {
        private val tickRunnable = Runnable { scheduleTick() }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view.isPlaying) {
                if (!isSeeking) {
                    // 持续更新进度条进度
                    sb_video.progress = video_view.getCurrentPosition()
                    tv_time1.setText(MediaScanner.formatDuration(sb_video.progress.toLong()))
                }
                postDelayed(tickRunnable, 50)
            } else {
                // Once playback has paused or finished, the loop stops and the icon goes back to
                // play. Starting again needs another scheduleTick call.
                btnPlay.setImageResource(R.mipmap.ic_video_play)
            }
        }

        fun scheduleTick() {
            sendEmptyMessage(0)
        }
    }

    // Maps the category index to a heading. Any other index gives an empty title.
    private fun titleFor(position: Int): String {
        return when (position) {
            0 -> "睡前音乐"
            1 -> "语言启蒙"
            2 -> "生活认知"
            3 -> "三字经"
            4 -> "安全教育"
            5 -> "轻松社交"
            else -> ""
        }
    }

    private fun setupListeners() {
        // Menu items are added in list order, so the clicked index `which` is also the index into
        // videos.
        menuDialog = VideoMenuBuilder().addItems(videos,
            DialogInterface.OnClickListener { dialog, which -> 
                dialog.dismiss()
                currentPlayPosition = which
                loadCurrentVideo()
            })

        tv_title.setOnClickListener { menuDialog.show() }
        // Only requests the new orientation. The frame is resized in onConfigurationChanged.
        qfl_video.setOnClickListener { requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        // Seek bar units are milliseconds, because max is set to the duration and progress to
        // getCurrentPosition.
        video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            pb_video.setVisibility(View.GONE)
            btnPlay.setImageResource(R.mipmap.ic_video_pause)
            sb_video.setMax(it.getDuration())
            tv_time2.setText(MediaScanner.formatDuration(it.getDuration().toLong()))
            adjustLayout(it.getVideoWidth(), it.getVideoHeight())
            video_view.seekTo(0)
            video_view.start()
            playbackHandler.scheduleTick()
        })
        // Reuses the next button, so after the last video playback wraps around to the first.
        video_view.setOnCompletionListener(MediaPlayer.OnCompletionListener { btnNext.performClick() })

        sb_video.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_time1.setText(MediaScanner.formatDuration(progress.toLong()))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                // Seeks only when the thumb is released, not on every progress change during the
                // drag.
                video_view.seekTo(sb_video.progress)
            }
        })

        btnPrevious.setOnClickListener {
            currentPlayPosition -= 1
            if (currentPlayPosition < 0) {
                currentPlayPosition = videos.size - 1
            }
            loadCurrentVideo()
        }
        btnPlay.setOnClickListener {
            if (video_view.isPlaying()) {
                btnPlay.setImageResource(R.mipmap.ic_video_play)
                video_view.pause()
            } else {
                btnPlay.setImageResource(R.mipmap.ic_video_pause)
                // Resumes from the seek bar position, which the user may have dragged while
                // playback was paused.
                video_view.seekTo(sb_video.progress)
                video_view.start()
                playbackHandler.scheduleTick()
            }
        }
        btnNext.setOnClickListener {
            currentPlayPosition += 1
            if (currentPlayPosition == videos.size) {
                currentPlayPosition = 0
            }
            loadCurrentVideo()
        }
    }

    private fun adjustLayout(videoWidth: Int, videoHeight: Int) {
        // Fits the video inside the frame without changing its aspect ratio. For a 1000x500 frame
        // (ratio 2.0) and a 1920x1080 video (ratio about 1.78), the else branch keeps the height
        // at 500 and sets the width to about 888. For a video with ratio 2.35, the width stays
        // 1000 and the height becomes about 425.
        val videoRatio = videoWidth / videoHeight.toFloat()
        val viewRatio = qfl_video.width.toFloat() / qfl_video.height.toFloat()

        if (videoRatio > viewRatio) {
            layoutWidth = qfl_video.width
            layoutHeight = (qfl_video.width / videoRatio).toInt()
        } else {
            layoutWidth = (qfl_video.height * videoRatio).toInt()
            layoutHeight = qfl_video.height
        }

        val params = qfl_video.layoutParams
        params.width = layoutWidth
        params.height = layoutHeight
        qfl_video.setLayoutParams(params)
    }

    private fun loadCurrentVideo() {
        // The spinner stays visible until the prepared listener hides it.
        pb_video.visibility = View.VISIBLE
        if (video_view.isPlaying) {
            video_view.pause()
        }
        val model = videos[currentPlayPosition]
        tv_title.text = model.title
        // Preparation is asynchronous. Playback starts in the prepared listener, not here.
        video_view.setVideoPath(model.url)
        sb_video.progress = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nursery_rhyme
    }

    override fun initData() {
        // Falls back to category 0 when the extra is absent.
        val dataPosition = intent.getIntExtra("position", 0)

        videos = ThisUtils.getVideos(dataPosition)
        val title = topBar.setTitle(titleFor(dataPosition))
        title.setTextSize(DisplayHelper.dpToPx(24))
        title.setTypeface(App.getContext().getTitleFont())
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        tv_title.typeface = App.getContext().getTitleFont()
        qfl_video.radius = DisplayHelper.dpToPx(10)
        qfl_video.setBorderColor(Color.WHITE)
        qfl_video.setBorderWidth(DisplayHelper.dpToPx(10))

        // Must follow the assignment of videos, because the menu is built from that list. It must
        // also come before loadCurrentVideo, so the prepared listener is registered before any
        // path is set.
        setupListeners()

        loadCurrentVideo()
        showFullScreenAd()
        showBannerAd(findViewById(R.id.bannerContainer))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = qfl_video.layoutParams as ViewGroup.MarginLayoutParams
        when (newConfig.orientation) {
            // Landscape fills the whole screen, hides the status bar and drops the margins.
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                params.width = DisplayHelper.getScreenWidth(this)
                params.height = DisplayHelper.getScreenHeight(this)
                params.setMargins(0, 0, 0, 0)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Portrait restores the size last computed by adjustLayout. Before any video is
                // prepared, that is the 500x500 default.
                params.width = layoutWidth
                params.height = layoutHeight
                params.setMargins(DisplayHelper.dpToPx(20), DisplayHelper.dpToPx(190), DisplayHelper.dpToPx(20), 0)
            }
            else -> return
        }
        qfl_video.layoutParams = params
    }

    override fun onPause() {
        super.onPause()
        // Only pauses. The seek bar keeps the position, so playback can resume from there.
        if (video_view.isPlaying()) {
            video_view.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying()) {
            // Moves the video back to the saved progress without starting it. The user has to
            // press play.
            video_view.seekTo(sb_video.progress)
        }
    }

    override fun doOnBackPressed() {
        val currentOrientation = requestedOrientation
        // In landscape, back returns to portrait instead of leaving the screen.
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.doOnBackPressed()
        }
    }

    // Builds the title menu. addItems adds one text row per model in list order, and every row
    // shares the same click listener.
    inner class VideoMenuBuilder : QMUIDialog.MenuBaseDialogBuilder<VideoMenuBuilder>(this@NurseryRhymeActivity) {

        private fun addItem(model: NurseryRhymeModel, listener: DialogInterface.OnClickListener): VideoMenuBuilder {
            addItem(object : QMUIDialog.MenuBaseDialogBuilder.ItemViewFactory {
                override fun createItemView(context: Context): QMUIDialogMenuItemView {
                    // Each row shows only the model's title.
                    return QMUIDialogMenuItemView.TextItemView(context, model.title)
                }
            }, listener)
            return this
        }

        fun addItems(
            items: ArrayList<NurseryRhymeModel>,
            listener: DialogInterface.OnClickListener
        ): VideoMenuBuilder {
            for (item in items) {
                addItem(item, listener)
            }
            return this
        }
    }
}
