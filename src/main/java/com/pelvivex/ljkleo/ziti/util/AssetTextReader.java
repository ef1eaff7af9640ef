/*
 * Loads a whole text file from the app's assets into a String, decoding its bytes as UTF-8.
 */
package com.pelvivex.ljkleo.ziti.util;

import android.content.Context;

import kotlin.text.Charsets;

import java.io.InputStream;

public class AssetTextReader {
    // 读取assets中的文本文件，失败时返回空字符串
    public static String readAssetText(Context context, String path) {
        String result = "";
        try {
            InputStream stream = context.getResources().getAssets().open(path);
            int length = stream.available();
            byte[] buffer = new byte[length];
            // A single read fills a buffer sized by available(), and the byte count it returns is
            // printed to standard output.
            System.out.println(stream.read(buffer));
            stream.close();
            result = new String(buffer, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
