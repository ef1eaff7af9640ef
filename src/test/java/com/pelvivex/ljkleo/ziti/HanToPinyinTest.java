/*
 * Drives the Chinese-to-pinyin screen by launching it through MainActivity's button, so the intent
 * is the one the app builds itself. Each test types into the Chinese field, taps convert or copy,
 * and then checks the pinyin field, the clipboard or the latest dialog's text. Statics are reset
 * and ads switched off before each test, so earlier runs leave no state behind.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.pelvivex.ljkleo.ziti.activity.HanToPinyinActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chinese to tone-marked pinyin, copy, and the converter's tips and early return. */
@RunWith(RobolectricTestRunner.class)
public class HanToPinyinTest {
    private Activity activity;
    private EditText han;
    private EditText pinyin;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click needs the button in the view tree, so setup polls for it instead of assuming
        // setup() already built it.
        TestSupport.waitFor(() -> main.findViewById(R.id.btn_topinyin) != null);
        main.findViewById(R.id.btn_topinyin).performClick();
        activity = Robolectric.buildActivity(HanToPinyinActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        han = activity.findViewById(R.id.etHan);
        pinyin = activity.findViewById(R.id.etPinyin);
    }

    @Test
    public void convertsToToneMarksAndCopiesToTheClipboard() {
        han.setText("你好");
        tap(R.id.btnConvert);
        // The characters' readings are joined with commas and keep their tone marks.
        assertEquals("nǐ,hǎo", pinyin.getText().toString());

        tap(R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("nǐ,hǎo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(TestSupport.latestDialogText().contains("复制成功~"));
    }

    @Test
    public void emptyInputAndEmptyResultShowTips() {
        tap(R.id.btnConvert);
        assertTrue(TestSupport.latestDialogText().contains("请输入或者粘贴中文！"));
        assertEquals("", pinyin.getText().toString());

        tap(R.id.btnCopy);
        assertTrue(TestSupport.latestDialogText().contains("没有可复制内容！"));
    }

    @Test
    public void unchangedInputIsNotConvertedAgain() {
        han.setText("你好");
        tap(R.id.btnConvert);
        // After the output is edited, converting the same Chinese again must leave the edit in
        // place, which shows conversion is skipped while the input is unchanged; new input
        // converts again.
        pinyin.setText("edited");
        tap(R.id.btnConvert);
        assertEquals("edited", pinyin.getText().toString());

        han.setText("好");
        tap(R.id.btnConvert);
        assertEquals("hǎo", pinyin.getText().toString());
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // idle runs the work posted to the main looper, such as showing tip dialogs, before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
