package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;

import com.pelvivex.ljkleo.ziti.util.FileSizeUtil;
import com.pelvivex.ljkleo.ziti.util.MediaScanner;

import org.junit.Test;

import java.util.Locale;

/** The picker's duration and size labels at their edges. */
public class FormatRulesTest {
    @Test
    public void durationTruncatesToWholeSecondsAndNeverRollsIntoHours() {
        assertEquals("00:00", MediaScanner.formatDuration(0));
        assertEquals("00:00", MediaScanner.formatDuration(999));
        assertEquals("01:01", MediaScanner.formatDuration(61999));
        assertEquals("120:00", MediaScanner.formatDuration(2 * 3600 * 1000));
    }

    @Test
    public void sizeSwitchesUnitAtExactlyOneKbMbAndGb() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA); // formatSize uses the default locale's decimal mark
        try {
            assertEquals("0B", FileSizeUtil.formatSize(0));
            assertEquals("1.00B", FileSizeUtil.formatSize(1));
            assertEquals("1023.00B", FileSizeUtil.formatSize(1023));
            assertEquals("1.00KB", FileSizeUtil.formatSize(1024));
            assertEquals("1.50KB", FileSizeUtil.formatSize(1536));
            assertEquals("1.00MB", FileSizeUtil.formatSize(1024 * 1024));
            assertEquals("1.00GB", FileSizeUtil.formatSize(1024L * 1024 * 1024));
            assertEquals("3.00GB", FileSizeUtil.formatSize(3L * 1024 * 1024 * 1024));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
