/*
 * Builds TangPoetryActivity from an intent carrying a poem model and checks its three text views
 * use the App's poetry font. setUp makes every media source report a 60 s duration with a 300 ms
 * preparation delay, and captures the player the activity creates. Because preparation is delayed,
 * the player is not yet playing right after setup; waitFor advances the looper past the delay.
 * Taps on the play layout then pause and resume, and the play icon's visibility follows.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.ljkleo.ziti.activity.TangPoetryActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.entity.TangPoetryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A poem in the poetry font, with its audio playing once prepared and pausing on a tap. */
@RunWith(RobolectricTestRunner.class)
public class TangPoetryTest {
    private MediaPlayer player;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 300));
        // Runs when the activity creates its player, so the field is set before the first
        // assertion uses it.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    @Test
    public void showsThePoemInThePoetryFontAndPlaysAndPausesItsAudio() {
        TangPoetryModel poem = new TangPoetryModel();
        poem.setTitle("静夜思");
        poem.setAuthor("李白");
        poem.setContent("床前明月光，疑是地上霜。");
        poem.setAudio("https://example.com/poetry/jingyesi.mp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TangPoetryActivity.class)
                .putExtra("TangPoetryModel", poem);
        Activity activity = Robolectric.buildActivity(TangPoetryActivity.class, intent).setup().get();

        int[] ids = {R.id.tv_title, R.id.tv_author, R.id.tv_content};
        String[] texts = {"静夜思", "李白", "床前明月光，疑是地上霜。"};
        for (int i = 0; i < ids.length; i++) {
            TextView view = activity.findViewById(ids[i]);
            assertEquals(texts[i], view.getText().toString());
            // assertSame requires the very Typeface instance the App holds, not just an equal
            // font.
            assertSame(App.getContext().getPoetryFont(), view.getTypeface());
        }

        View icon = activity.findViewById(R.id.iv_play);
        // The 300 ms preparation delay has not elapsed yet, so playback has not begun.
        assertFalse(player.isPlaying());
        TestSupport.waitFor(() -> player.isPlaying());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_load_poetry).getVisibility());

        View play = activity.findViewById(R.id.layout_play);
        play.performClick();
        // The tap acts at once; no looper step is needed between the click and these checks.
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, icon.getVisibility());
        play.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }
}
