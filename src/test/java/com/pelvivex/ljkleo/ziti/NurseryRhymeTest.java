/*
 * Opens NurseryRhymeActivity on category 2 with ads off and checks the title bar, the current
 * video's title and the path given to the VideoView. Previous and then next must return to the
 * starting video, and the play button toggles playback. Tapping the video frame requests
 * landscape; the first back press restores portrait, and only the second finishes the activity.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvivex.ljkleo.ziti.activity.NurseryRhymeActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** A category's videos, wrapping previous/next, play/pause and the landscape tap. */
@RunWith(RobolectricTestRunner.class)
public class NurseryRhymeTest {
    private NurseryRhymeActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NurseryRhymeActivity.class)
                .putExtra("position", 2);
        activity = Robolectric.buildActivity(NurseryRhymeActivity.class, intent).setup().get();
    }

    @Test
    public void categoryPlaysItsVideosWithWrappingPreviousAndNext() {
        QMUITopBarLayout bar = activity.findViewById(R.id.topBar);
        assertEquals("生活认知", bar.getTitleView().getText().toString());
        // The category's first video is shown on open, before any tap.
        assertShowing("刷牙歌", "https://example.com/rhymes/brush_teeth.mp4");

        activity.findViewById(R.id.btnPrevious).performClick();
        assertShowing("四季歌", "https://example.com/rhymes/seasons.mp4");
        activity.findViewById(R.id.btnNext).performClick();
        assertShowing("刷牙歌", "https://example.com/rhymes/brush_teeth.mp4");

        VideoView video = activity.findViewById(R.id.video_view);
        activity.findViewById(R.id.btnPlay).performClick();
        // Robolectric's VideoView shadow tracks start and pause, so isPlaying follows the button's
        // toggle without any real decoding.
        assertTrue(video.isPlaying());
        activity.findViewById(R.id.btnPlay).performClick();
        assertFalse(video.isPlaying());
    }

    @Test
    public void videoTapTurnsLandscapeAndBackReturnsToPortraitFirst() {
        activity.findViewById(R.id.qfl_video).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // In landscape the first back press only turns the screen back and leaves the activity
        // running.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        // Back from portrait finishes the activity as usual.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void assertShowing(String title, String url) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The shadow's getVideoPath shows which path the activity set, since nothing is loaded
        // during the test.
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals(url, video.getVideoPath());
    }
}
