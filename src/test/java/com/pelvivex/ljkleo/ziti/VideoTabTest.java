/*
 * Drives MainActivity under Robolectric to the video list, opens the second video in SimplePlayer
 * and checks its title, its URL and how back presses behave around full screen. setUp clears
 * shared static state through TestSupport and sets AdConfig.adsDisabled before each test. The find
 * helper walks the view tree to reach views inside NiceVideoPlayer that the test cannot look up by
 * id, such as its VideoView and its full-screen button.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.ljkleo.ziti.activity.SimplePlayer;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Tab 3 lists the videos; a tap plays one in SimplePlayer, whose back leaves full screen first. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    @Before
    public void setUp() {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
    }

    @Test
    public void tappedVideoPlaysInSimplePlayerAndBackLeavesFullScreenFirst() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two clicks on R.id.right move from the first page to the third, and the main looper is
        // idled after each so one page switch settles before the next click.
        for (int page = 0; page < 2; page++) {
            main.findViewById(R.id.right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // waitFor polls until the condition holds, so the list is only looked up once it exists in
        // the hierarchy.
        TestSupport.waitFor(() -> main.findViewById(R.id.list) != null);
        RecyclerView list = main.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.isShown() && list.getChildCount() > 0);
        // VideoModel.getVideo() lists 14 videos.
        assertEquals(14, list.getAdapter().getItemCount());

        // Position 1 is the second entry, and VideoModel.getVideo().get(1) below must name the
        // same item for the title and URL checks to match.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoModel video = VideoModel.getVideo().get(1);
        // The click only records the intent on the shadow of main, so the player is built from
        // that recorded intent and gets the same extras the app sent.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        QMUITopBarLayout bar = player.findViewById(R.id.topbar);
        assertEquals(video.title, bar.getTitleView().getText().toString());
        NiceVideoPlayer nice = player.findViewById(R.id.video_player);
        VideoView videoView = find(nice, VideoView.class, null);
        // VideoView keeps its URI in the private field mUri, which is read by reflection here.
        assertEquals(video.url, ReflectionHelpers.<Object>getField(videoView, "mUri").toString());

        // The control is found by its label 全屏 and clicked; the player must then be full screen
        // and landscape.
        find(nice, TextView.class, "全屏").performClick();
        assertTrue(nice.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Two presses are needed: the first is used up leaving full screen and going back to
        // portrait, so isFinishing stays false until the second.
        player.onBackPressed();
        assertFalse(nice.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /** The first view of that type (with that text, if given) under the root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // A non-null text only works with a TextView type or a subclass, because the match casts
        // root to TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The search goes depth-first in child order, so the first match in layout order wins, and
        // null comes back when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
