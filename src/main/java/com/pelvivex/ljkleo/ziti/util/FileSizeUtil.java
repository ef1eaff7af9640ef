/*
 * Size helpers: getFileSize measures a file in bytes, and formatSize renders a byte count in the
 * largest binary unit it reaches, with two decimals.
 */
package com.pelvivex.ljkleo.ziti.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileSizeUtil {
    /**
     * 根据传入的字节长度判断应该返回什么大小格式的字符串，然后返回.
     *
     * @param size 字节长度
     * @return 带单位的大小字符串
     */
    public static String formatSize(long size) {
        int GB = 1024 * 1024 * 1024;//定义GB的计算常量
        int MB = 1024 * 1024;//定义MB的计算常量
        int KB = 1024;//定义KB的计算常量
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled first because the #.00 pattern, with no required integer digit, would
        // otherwise give ".00B".
        if (size == 0)
            return "0B";
        String resultSize;
        // Long division picks the unit: 1536 bytes gives 0 for GB and MB and 1 for KB, so
        // 1536/1024.0 = 1.5 formats as "1.50KB".
        if (size / GB >= 1) {
            //如果当前Byte的值大于等于1GB
            resultSize = df.format(size / (double) GB) + "GB";
        } else if (size / MB >= 1) {
            //如果当前Byte的值大于等于1MB
            resultSize = df.format(size / (double) MB) + "MB";
        } else if (size / KB >= 1) {
            //如果当前Byte的值大于等于1KB
            resultSize = df.format(size / (double) KB) + "KB";
        } else {
            // Below 1 KB the decimals stay, so 512 gives "512.00B".
            resultSize = df.format((double) size) + "B";
        }
        return resultSize;
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        // A missing file or any exception while opening or sizing yields 0, the same as an empty
        // file.
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.getChannel().size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
