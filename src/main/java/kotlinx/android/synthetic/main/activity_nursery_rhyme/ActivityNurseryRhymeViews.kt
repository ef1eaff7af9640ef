// The view accessors that the retired Kotlin Android Extensions plugin generated for activity_nursery_rhyme.
package kotlinx.android.synthetic.main.activity_nursery_rhyme

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.pelvivex.ljkleo.ziti.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each accessor calls findViewById on every read and caches nothing, so it works only after the
 * activity's content view holds that id. Because the declared type is non-null, a missing view
 * makes the getter throw rather than return null.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)
val Activity.qfl_video: QMUIFrameLayout get() = findViewById<QMUIFrameLayout>(R.id.qfl_video)
val Activity.video_view: VideoView get() = findViewById<VideoView>(R.id.video_view)
val Activity.pb_video: ProgressBar get() = findViewById<ProgressBar>(R.id.pb_video)
/**
 * Repeated reads repeat the search of the view tree, so a caller that touches a view often can
 * keep it in a local.
 */
val Activity.sb_video: SeekBar get() = findViewById<SeekBar>(R.id.sb_video)
val Activity.tv_time1: TextView get() = findViewById<TextView>(R.id.tv_time1)
val Activity.tv_time2: TextView get() = findViewById<TextView>(R.id.tv_time2)
val Activity.btnPrevious: ImageView get() = findViewById<ImageView>(R.id.btnPrevious)
val Activity.btnPlay: ImageView get() = findViewById<ImageView>(R.id.btnPlay)
val Activity.btnNext: ImageView get() = findViewById<ImageView>(R.id.btnNext)
