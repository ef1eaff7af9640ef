/*
 * Shows a four-column grid of local images, videos or audio and returns the items the user selects
 * to the caller. The media type comes from the "type" extra and the selection limits from the
 * "max" and "min" extras. After the storage permission is granted, MediaScanner fills the adapter
 * through a callback, and updateEmptyState switches between the grid and the empty view.
 * confirmSelection checks the selection count before it sets RESULT_OK with the chosen items and
 * finishes. If the user denies the permission, the empty view offers a button that opens the
 * system permission page, and onSystemPermissionBack loads the media when the user comes back.
 */
package com.pelvivex.ljkleo.ziti.activity

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelvivex.ljkleo.ziti.R
import com.pelvivex.ljkleo.ziti.ResourceIds
import com.pelvivex.ljkleo.ziti.adapter.MediaAdapter
import com.pelvivex.ljkleo.ziti.base.BaseActivity
import com.pelvivex.ljkleo.ziti.entity.MediaModel
import com.pelvivex.ljkleo.ziti.util.MediaScanner
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PickerMediaActivity : BaseActivity() {
    /**
     * The media-type code also sets the title word, the counting word in tips (张 only for 1, 个
     * otherwise) and which MediaScanner method runs.
     */
    private var type = 1 //默认选图片
    /**
     * Passed to MediaAdapter, which fires OnLimitListener when a selection would go past it.
     */
    private var maxCount = 1
    /**
     * Checked only in confirmSelection, not while the user is selecting.
     */
    private var minCount = 1
    private lateinit var title: String// 类型标题（图片/视频/音频）
    private lateinit var adapter: MediaAdapter

    override fun getLayoutId() = R.layout.activity_picker_media
    override fun initData() {
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener {
            confirmSelection()
        }
        // Each getIntExtra falls back to the field's current default, so a caller that sends no
        // extras gets a single image.
        type = intent.getIntExtra("type", type)
        title = when (type) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(ResourceIds.top_bar).setTitle("选择" + title)
        maxCount = intent.getIntExtra("max", maxCount)
        minCount = intent.getIntExtra("min", minCount)
        // Starts with an empty list, because the real items arrive later through setList in the
        // scan callbacks.
        adapter = MediaAdapter(arrayListOf(), maxCount)
        adapter.setOnLimitListener(object : MediaAdapter.OnLimitListener {
            override fun onLimitReached() {
                val text = if (type == 1) "张" else "个"
                // For example, with max 9 and type 1 the tip reads "最多9张图片".
                showTip(findViewById<QMUITopBarLayout>(ResourceIds.top_bar), "最多$maxCount$text$title")
            }
        })
        val recyclerView = findViewById<RecyclerView>(ResourceIds.recycler_picker_media)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = adapter
        // Turning off change animations makes items rebound after a selection change redraw in
        // place, without a crossfade.
        val animator = recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        // Asks only for MANAGE_EXTERNAL_STORAGE, and loading starts from the callback rather than
        // directly in initData.
        val permissionRequest = XXPermissions.with(this)
        permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        permissionRequest.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                // A partial grant counts as a denial, so the same denied state is shown as when
                // onDenied runs.
                if (allGranted)
                    when (type) {
                        1 -> loadImages()
                        2 -> loadVideos()
                        else -> loadAudios()
                    }
                else showPermissionDenied()
            }

            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                showPermissionDenied()
            }
        })

    }

    /**
     * Loads the same media as initData for every type: 1 images, 2 videos, any other audio.
     */
    override fun onSystemPermissionBack() {
        super.onSystemPermissionBack()
        // Checks the permission again because the user may have come back from the settings page
        // without granting it.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            findViewById<QMUIEmptyView>(ResourceIds.empty_view).show(true, "正在加载...", null, null, null)
            when (type) {
                1 -> loadImages()
                2 -> loadVideos()
                else -> loadAudios()
            }
        }
    }

    /**
     * Must run after adapter.setList so that itemCount reflects the new scan; with no items only
     * the empty view is changed, not the list's visibility.
     */
    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(ResourceIds.empty_view).hide()
            findViewById<RecyclerView>(ResourceIds.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(ResourceIds.empty_view).show(false, "暂无$title", null, null, null)
        }
    }

    /**
     * All three loaders share one pattern: the scan callback replaces the adapter's whole list,
     * then refreshes the empty state.
     */
    private fun loadImages() {
        MediaScanner.scanImages(this, object : MediaScanner.ScanCallback {
            override fun onScanned(images: ArrayList<MediaModel>) {
                adapter.setList(images)
                updateEmptyState()
            }
        })
    }

    private fun loadVideos() {
        MediaScanner.scanVideos(this, object : MediaScanner.ScanCallback {
            override fun onScanned(videos: ArrayList<MediaModel>) {
                adapter.setList(videos)
                updateEmptyState()
            }
        })

    }

    private fun loadAudios() {
        MediaScanner.scanAudio(this, object : MediaScanner.ScanCallback {
            override fun onScanned(audios: ArrayList<MediaModel>) {
                adapter.setList(audios)
                updateEmptyState()
            }
        })
    }


    /**
     * Checks the empty case first, so "请选择…" is shown instead of a minimum tip; the minimum tip
     * appears only when at least one item is selected.
     */
    private fun confirmSelection() {
        if (adapter.getSelectedItems().isEmpty()) {
            showTip(findViewById<QMUITopBarLayout>(ResourceIds.top_bar), "请选择$title")
            return
        }
        // For example, with min 3, type 2 and one video selected, the tip reads "最少3个视频" and the
        // activity stays open.
        if (adapter.getSelectedItems().size < minCount) {
            val text = if (type == 1) "张" else "个"
            showTip(findViewById<QMUITopBarLayout>(ResourceIds.top_bar), "最少$minCount$text$title")
            return
        }
        val intent = Intent()
        // The caller reads the selection under the key "pickerMedia" from the result Intent.
        intent.putExtra("pickerMedia", adapter.getSelectedItems())
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * The button asks for MANAGE_EXTERNAL_STORAGE again through XXPermissions.startPermissionActivity. onSystemPermissionBack
     * re-checks the grant and starts loading.
     */
    private fun showPermissionDenied() {
        findViewById<QMUIEmptyView>(ResourceIds.empty_view).show(
            false, "未授权访问存储权限，无法访问本地$title！", "", "去授权", object : View.OnClickListener{
                override fun onClick(v: View?) {
                    XXPermissions.startPermissionActivity(this@PickerMediaActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                }
            })
    }

}
