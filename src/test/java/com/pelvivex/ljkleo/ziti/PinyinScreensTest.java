/*
 * Drives the pinyin and spelling screens in Robolectric and checks which audio clips they play by
 * recording every data source the shadow media player is given. setUp turns each asset file
 * descriptor into a name built from its start offset. clips() rebuilds expected sources from the
 * same assets in that same form, so the recorded list can be compared by equality, order included.
 * The UI tests open each screen from the intent the previous one started, then poll the main
 * looper through TestSupport.waitFor until rows or highlights appear. The last test only opens
 * every clip the repository names.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivex.ljkleo.ziti.activity.PinyinActivity;
import com.pelvivex.ljkleo.ziti.activity.SpellingActivity;
import com.pelvivex.ljkleo.ziti.activity.SpellingChildActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.entity.PinyinModel;
import com.pelvivex.ljkleo.ziti.util.PinyinRepository;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The pinyin grids and the spelling screens play their clips from assets/pinyin. */
@RunWith(RobolectricTestRunner.class)
public class PinyinScreensTest {
    /**
     * Every data source the player was handed, in call order. JUnit makes a new instance for each
     * test method, so each test starts with an empty list.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // Ad and event statics are process-wide and outlive earlier tests, so they are put back
        // before ads are switched off for these screens.
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        // An asset clip is named by its offset in the resources .ap_, so each clip has its own name.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // The provider runs each time a player gets a data source, so the list grows by one per
        // clip. Each clip reports 1000 ms with no preparation delay, so playback ends as waitFor
        // advances the looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @Test
    public void pinyinTitlesShowTheirGridsAndATapPlaysEachSyllableHighlighted() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three arrays are parallel: index i pairs a button with the title and item count of
        // the grid it opens.
        int[] buttons = {R.id.btn_shengmu, R.id.btn_yunmu, R.id.btn_rendu};
        String[] titles = {"声　母", "韵　母", "汉字认读"};
        int[] sizes = {23, 24, 10};
        // The buttons are looked up on the activity, so the last one must be in the hierarchy
        // before any click.
        TestSupport.waitFor(() -> main.findViewById(R.id.btn_rendu) != null);
        PinyinActivity finals = null;
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            // Runs the click's posted work so the start intent has been recorded before
            // getNextStartedActivity reads it.
            shadowOf(Looper.getMainLooper()).idle();
            PinyinActivity pinyin = Robolectric.buildActivity(PinyinActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            QMUITopBarLayout bar = pinyin.findViewById(R.id.top_bar);
            assertEquals(titles[i], bar.getTitleView().getText().toString());
            RecyclerView grid = pinyin.findViewById(R.id.recycler_pinyin);
            // Rows are bound only after the looper runs, so this waits for layout before the
            // adapter and later view holders are read.
            TestSupport.waitFor(() -> grid.getChildCount() > 0);
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
            // Keeps the second screen, the finals grid, for the tap check below.
            if (i == 1) finals = pinyin;
        }

        RecyclerView grid = finals.findViewById(R.id.recycler_pinyin);
        grid.findViewHolderForAdapterPosition(6).itemView.performClick(); // "ai"
        // The highlight frame shows while the syllable plays. The next wait requires all four
        // toned clips recorded and the frame hidden again, which takes four 1000 ms clips in turn.
        TestSupport.waitFor(() -> highlighted(grid, 6, R.id.iv_item2));
        TestSupport.waitFor(() -> played.size() == 4 && !highlighted(grid, 6, R.id.iv_item2));
        // equals on the lists checks both which files played and their order.
        assertEquals(clips("āi", "ái", "ǎi", "ài"), played);
    }

    @Test
    public void spellingEntryOpensTitlesWhoseGridsPlayTheTappedSyllable() throws Exception {
        Activity list = Robolectric.buildActivity(SpellingActivity.class).setup().get();
        RecyclerView entries = list.findViewById(R.id.recycler_spelling);
        TestSupport.waitFor(() -> entries.getChildCount() > 0);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick(); // "b p m f"
        SpellingChildActivity child = Robolectric.buildActivity(SpellingChildActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        RecyclerView grid = child.findViewById(R.id.recycler_spelling_child);
        // Both conditions are needed: the grid is checked visible and populated before any holder
        // or adapter data is read.
        TestSupport.waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() > 0);
        RecyclerView titles = child.findViewById(R.id.recycler_spelling_child_title);
        // TestSupport.text appends a newline after each child, so four title rows give four
        // terminated lines.
        assertEquals("b\np\nm\nf\n", TestSupport.text(titles));
        assertEquals("ba", cellText(grid, 0));
        assertEquals(PinyinRepository.getBGroup().get(0), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());

        // Tapping the third title should replace the grid's data with the third row of the group;
        // the wait polls until its first cell shows the new syllable.
        titles.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.waitFor(() -> "ma".equals(cellText(grid, 0)));
        assertEquals(PinyinRepository.getBGroup().get(2), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());

        // Position 1 of that row is expected to play exactly one clip.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitFor(() -> highlighted(grid, 1, R.id.iv_item));
        TestSupport.waitFor(() -> !highlighted(grid, 1, R.id.iv_item));
        assertEquals(clips("mo"), played);

        // Back to b: its syllables again (the first group must not have been overwritten).
        titles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waiting until no layout is pending lets the data swap from the first title's click
        // settle before the adapter is read.
        TestSupport.waitFor(() -> !grid.isLayoutRequested());
        assertEquals(PinyinRepository.getBGroup().get(0), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
    }

    @Test
    public void everySyllableTheRepositoryNamesHasItsClip() {
        List<String> syllables = new ArrayList<>();
        List<PinyinModel> models = PinyinRepository.getDefaultModels();
        // Appends to the list getDefaultModels returns, so that list must be mutable.
        models.addAll(PinyinRepository.getFinals());
        models.addAll(PinyinRepository.getCharacterReadings());
        for (PinyinModel model : models) {
            // A model's pinyins field holds several syllables separated by commas; each becomes
            // its own name to check.
            for (String s : model.getPinyins().split(",")) syllables.add(s);
        }
        List<ArrayList<String>> rows = new ArrayList<>();
        rows.addAll(PinyinRepository.getBGroup());
        rows.addAll(PinyinRepository.getDGroup());
        rows.addAll(PinyinRepository.getGGroup());
        rows.addAll(PinyinRepository.getJGroup());
        rows.addAll(PinyinRepository.getRGroup());
        rows.addAll(PinyinRepository.getZGroup());
        rows.addAll(PinyinRepository.getDefaultGroup());
        for (List<String> row : rows) syllables.addAll(row);

        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<String> missing = new ArrayList<>();
        for (String s : syllables) {
            try {
                // Only the file's existence matters, so the descriptor is closed at once; any
                // failure to open counts the syllable as missing.
                assets.openFd("pinyin/" + s + ".MP3").close();
            } catch (Exception e) {
                missing.add(s);
            }
        }
        // Missing names are gathered first so one failure message lists every absent clip.
        assertTrue("no clip for " + missing, missing.isEmpty());
    }

    /**
     * Builds sources in the same "asset@" plus start offset form as the transform in setUp. A
     * syllable with no asset throws here and fails the test.
     */
    private static List<DataSource> clips(String... syllables) throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<DataSource> clips = new ArrayList<>();
        for (String s : syllables) {
            clips.add(DataSource.toDataSource("asset@" + assets.openFd("pinyin/" + s + ".MP3").getStartOffset()));
        }
        return clips;
    }

    /**
     * A null holder, when the row is not laid out, counts as not highlighted. The frame id differs
     * per grid: iv_item2 on the pinyin grid, iv_item on the spelling grid.
     */
    private static boolean highlighted(RecyclerView grid, int position, int frameId) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(frameId).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null when the row has no holder yet, so waitFor predicates call equals on the
     * literal rather than on this result.
     */
    private static String cellText(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : TestSupport.text(holder.itemView.findViewById(R.id.qfftv_item));
    }
}
