/*
 * Runs PickerMediaActivity for images against a ContentProvider registered under the authority
 * "media", which returns one row for each entry in the static paths list. Setup writes three
 * 100-byte images and one empty file, and adds one path with no file behind it; a grid of three
 * therefore shows that the empty and the missing file are dropped. Tests tap grid cells, press the
 * top bar's confirm text, and check the dialog text, the checkbox states and the result intent.
 * The max and min extras set the pick bounds, and storage permission is granted unless a test
 * refuses it.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.ljkleo.ziti.activity.PickerMediaActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.entity.MediaModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The picker scans MediaStore images, picks within max/min and returns them. */
@RunWith(RobolectricTestRunner.class)
public class PickerMediaTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The list is static so the provider, which Robolectric creates itself, can read what setUp
     * wrote; setUp clears it so rows don't pile up across tests.
     */
    static final List<String> paths = new ArrayList<>();

    /** The host's MediaStore: one row per path, whatever the query. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection as its columns, so every column the picker
            // asks for exists: DATA holds the path, MIME_TYPE holds image/jpeg, and every other
            // column holds the number 64.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? path
                            : projection[i].equals(MediaStore.MediaColumns.MIME_TYPE) ? "image/jpeg" : 64;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        paths.clear();
        for (String name : new String[]{"a.jpg", "b.png", "c.webp", "empty.jpg"}) {
            File file = folder.newFile(name);
            // The empty file gets zero bytes and the rest get 100 each, so code that reads the
            // real file length sees these sizes.
            Files.write(file.toPath(), new byte[name.startsWith("empty") ? 0 : 100]);
            paths.add(file.getPath());
        }
        // gone.jpg is listed but never created, so the provider returns a row for a file that does
        // not exist.
        paths.add(new File(folder.getRoot(), "gone.jpg").getPath());
        // Registers Media under "media", the authority of MediaStore's content URIs, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void listsTheImagesAndReturnsThePickedOnes() {
        Activity picker = start(9, 1, true);
        RecyclerView grid = grid(picker);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping position 1 and expecting paths.get(1) back relies on the grid keeping the
        // provider's row order.
        tap(grid, 1);
        confirm(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked list comes back as a Serializable extra under the key pickerMedia.
        List<?> picked = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("pickerMedia");
        assertEquals(1, picked.size());
        assertEquals(paths.get(1), ((MediaModel) picked.get(0)).getPath());
    }

    @Test
    public void confirmNeedsAPickAndTheMinimumAndPicksStopAtTheMaximum() {
        Activity picker = start(2, 2, true);
        RecyclerView grid = grid(picker);
        // Confirming with nothing picked shows the pick-images tip; with one pick against a
        // minimum of two it shows the at-least-two tip, and the activity stays open.
        confirm(picker);
        assertTrue(TestSupport.latestDialogText().contains("请选择图片"));
        tap(grid, 0);
        confirm(picker);
        assertTrue(TestSupport.latestDialogText().contains("最少2张图片"));
        assertFalse(picker.isFinishing());
        tap(grid, 1);
        // A third tap with a maximum of 2 shows the at-most tip and leaves that cell unchecked.
        tap(grid, 2);
        assertTrue(TestSupport.latestDialogText().contains("最多2张图片"));
        assertFalse(checked(grid, 2));
    }

    @Test
    public void withMaxOneAPickReplacesTheLastOne() {
        // With a maximum of 1, a new pick unchecks the previous one instead of being refused.
        RecyclerView grid = grid(start(1, 1, true));
        tap(grid, 0);
        tap(grid, 2);
        assertFalse(checked(grid, 0));
        assertTrue(checked(grid, 2));
    }

    @Test
    public void refusedPermissionShowsTheUnauthorisedView() {
        Activity picker = start(1, 1, false);
        View empty = picker.findViewById(R.id.empty_view);
        // The refusal tip appears in the empty view after setup() returns, so the test polls for
        // it; the grid stays GONE.
        TestSupport.waitFor(() -> TestSupport.text(empty).contains("未授权访问存储权限，无法访问本地图片！"));
        assertEquals(View.GONE, picker.findViewById(R.id.recycler_picker_media).getVisibility());
    }

    private static Activity start(int max, int min, boolean granted) {
        if (granted) {
            // Only MANAGE_EXTERNAL_STORAGE is granted, and that alone lets the picker scan; a test
            // that skips it sees the unauthorised view.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("type", 1).putExtra("max", max).putExtra("min", min);
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
    }

    private static RecyclerView grid(Activity picker) {
        RecyclerView grid = picker.findViewById(R.id.recycler_picker_media);
        // The scan result reaches the grid after setup() returns, so this waits until the grid is
        // visible with three bound children.
        TestSupport.waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 3);
        return grid;
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until the tap's adapter update has been laid out, so the view holders and checkbox
        // states are current for the next tap or check.
        TestSupport.waitFor(() -> !grid.isLayoutRequested());
    }

    private static boolean checked(RecyclerView grid, int position) {
        return ((CheckBox) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_item)).isChecked();
    }

    private static void confirm(Activity picker) {
        picker.findViewById(R.id.top_bar_right_text).performClick();
    }
}
