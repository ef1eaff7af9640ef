/*
 * Pins the edge cases of the duration and size labels the media picker shows, and checks that
 * reading a file's size gives its full length without leaving the file open. Duration is checked
 * at zero, just under a second, just over a minute and two hours; size is checked at each unit
 * boundary under a fixed locale. The last test builds a sparse three-gigabyte file, then scans the
 * process's open descriptors for it.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvivex.ljkleo.ziti.util.FileSizeUtil;
import com.pelvivex.ljkleo.ziti.util.MediaScanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.stream.Stream;

/** The picker's duration and size labels at their edges. */
public class FormatRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void durationTruncatesToWholeSecondsAndNeverRollsIntoHours() {
        assertEquals("00:00", MediaScanner.formatDuration(0));
        // 999 ms still gives 00:00, so partial seconds are dropped, not rounded; 61999 ms is 61
        // whole seconds, shown as 01:01.
        assertEquals("00:00", MediaScanner.formatDuration(999));
        assertEquals("01:01", MediaScanner.formatDuration(61999));
        // Two hours is 7200 s, or 120 whole minutes, so the minutes field grows past 59 and no
        // hours field appears.
        assertEquals("120:00", MediaScanner.formatDuration(2 * 3600 * 1000));
    }

    @Test
    public void sizeSwitchesUnitAtExactlyOneKbMbAndGb() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA); // formatSize uses the default locale's decimal mark
        try {
            // Only zero prints with no decimals; from 1 byte up, two decimals appear, and 1023
            // stays in bytes because the unit changes only at 1024.
            assertEquals("0B", FileSizeUtil.formatSize(0));
            assertEquals("1.00B", FileSizeUtil.formatSize(1));
            assertEquals("1023.00B", FileSizeUtil.formatSize(1023));
            assertEquals("1.00KB", FileSizeUtil.formatSize(1024));
            assertEquals("1.50KB", FileSizeUtil.formatSize(1536));
            assertEquals("1.00MB", FileSizeUtil.formatSize(1024 * 1024));
            assertEquals("1.00GB", FileSizeUtil.formatSize(1024L * 1024 * 1024));
            // The 3L makes the product a long; in int arithmetic, three times 1024 cubed would
            // overflow.
            assertEquals("3.00GB", FileSizeUtil.formatSize(3L * 1024 * 1024 * 1024));
        } finally {
            // Restoring the default keeps Locale.CHINA from leaking into later tests in the same
            // JVM.
            Locale.setDefault(locale);
        }
    }

    /** A scanned file over 2 GB keeps its whole size, and sizing it leaves no descriptor open on it. */
    @Test
    public void fileSizeIsTheWholeLengthAndTheFileIsClosedAgain() throws Exception {
        File video = folder.newFile("long.mp4");
        long threeGb = 3L * 1024 * 1024 * 1024;
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(threeGb); // sparse: takes no room on disk
        }
        assertEquals(threeGb, FileSizeUtil.getFileSize(video));
        // /proc/self/fd lists this process's open descriptors as symlinks, so this check needs
        // Linux; a link to the file after getFileSize returns means it was left open.
        try (Stream<Path> open = Files.list(Paths.get("/proc/self/fd"))) {
            assertFalse(open.anyMatch(fd -> {
                try {
                    // toRealPath resolves any links in the temp folder's path so it matches the
                    // target the kernel reports; a descriptor that closes during the scan throws
                    // and counts as no match.
                    return Files.readSymbolicLink(fd).equals(video.toPath().toRealPath());
                } catch (Exception gone) {
                    return false;
                }
            }));
        }
    }
}
