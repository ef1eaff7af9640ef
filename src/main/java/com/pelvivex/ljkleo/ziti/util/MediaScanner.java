/*
 * Finds local audio, video and image files through MediaStore and hands them back as MediaModel
 * lists. Each scan method checks its arguments, starts a new thread and queries external storage
 * newest-modified first. It drops rows whose file is missing or empty and, for audio and video,
 * shorter than one second. It fills a MediaModel with path, name, raw and formatted size, MIME
 * type and, where the kind has them, duration or dimensions, then posts the list to the callback
 * on the activity's main thread. FileSizeUtil supplies the sizes and formatDuration the mm:ss
 * text.
 */
package com.pelvivex.ljkleo.ziti.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvivex.ljkleo.ziti.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 通过 MediaStore 在后台线程查询外部存储中的音频、图片和视频文件，结果在主线程回调.
 */

public class MediaScanner {
    /**
     * These strings both build the placeholder selection and serve as its arguments, so the i-th
     * placeholder binds the i-th type.
     */
    private static final String[] IMAGE_MIME_TYPES = new String[]{
            "image/jpeg",
            "image/png",
            "image/jpg",
            "image/bmp",
            "image/webp"
    };

    // 拼接 "mime_type=? or mime_type=? ..." 形式的查询条件，每个类型一个占位符
    private static String buildMimeSelection(String[] mimeTypes) {
        // For the five image types the loop runs four times, giving five "mime_type=?" terms
        // joined by "or", one per argument. An empty array still leaves one placeholder, so the
        // array must hold at least one type.
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE);
        for (int i = 0; i < mimeTypes.length - 1; i++) {
            selection.append("=? or ").append(MediaStore.Images.Media.MIME_TYPE);
        }
        selection.append("=?");
        return selection.toString();
    }

    /**
     * Runs on the main thread with the filtered list, which may be empty.
     */
    public interface ScanCallback {
        void onScanned(ArrayList<MediaModel> media);
    }

    public static void scanAudio(final Activity context, ScanCallback callback) {
        // A null activity or callback returns at once, before any thread starts, so the callback
        // never runs.
        if (context == null || callback == null) return;
        new Thread(() -> {
            ArrayList<MediaModel> audios = new ArrayList<>();
            Uri allAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] mediaColumns = {
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.MIME_TYPE};
            // Rows come back newest first by modification date, and only the path, duration and
            // MIME type columns are fetched.
            Cursor cursor = context.getContentResolver().query(allAudioUri, mediaColumns, "", new String[]{}, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
            // On a null cursor the thread ends and the callback is not invoked.
            if (cursor == null) return;
            //游标初始指向查询结果－1的位置
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                File mediaFile = new File(path);
                if (!mediaFile.exists()) {
                    continue;
                }
                // FileSizeUtil reports 0 for files it cannot open too, so those are skipped along
                // with empty ones.
                long size = FileSizeUtil.getFileSize(mediaFile);
                if (size <= 0) {
                    continue;
                }
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                if (duration <= 0) {
                    continue;
                }
                // Durations under one second pass the previous check but format as "00:00": 999 ms
                // is 0 s and is skipped, while 1500 ms gives "00:01" and is kept.
                String durationStr = formatDuration(duration);
                if (durationStr.equals("00:00")) {
                    continue;
                }
                MediaModel audio = new MediaModel();
                audio.setPath(path);
                audio.setName(mediaFile.getName());
                audio.setSizeV(size);
                audio.setSize(FileSizeUtil.formatSize(size));
                audio.setDuration(duration, durationStr);
                audio.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
                // Flag 1 marks audio, against 2 for video and 0 for images in the other scans.
                audio.setFlag(1);
                audios.add(audio);
            }
            cursor.close();
            // Posting through runOnUiThread lets the callback touch views, and the list is fully
            // built before it is handed over.
            context.runOnUiThread(() -> callback.onScanned(audios));
        }).start();
    }

    public static void scanVideos(final Activity context, ScanCallback callback) {
        if (context == null || callback == null) return;
        new Thread(() -> {
            ArrayList<MediaModel> videos = new ArrayList<>();
            Uri allVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] mediaColumns = {
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT
            };
            // Same pipeline as scanAudio, with width and height also fetched; video rows pass the
            // same existence, size and duration filters.
            Cursor cursor = context.getContentResolver().query(allVideoUri, mediaColumns, "", new String[]{}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
            if (cursor == null) return;
            //游标初始指向查询结果－1的位置
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                File mediaFile = new File(path);
                if (!mediaFile.exists()) {
                    continue;
                }
                long size = FileSizeUtil.getFileSize(mediaFile);
                if (size <= 0) {
                    continue;
                }
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                if (duration <= 0) {
                    continue;
                }
                String durationStr = formatDuration(duration);
                if (durationStr.equals("00:00")) {
                    continue;
                }
                MediaModel video = new MediaModel();
                video.setPath(path);
                video.setName(mediaFile.getName());
                video.setSizeV(size);
                video.setSize(FileSizeUtil.formatSize(size));
                video.setDuration(duration, durationStr);
                video.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)));
                // Width and height are copied as stored in MediaStore.
                video.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
                video.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                video.setFlag(2);
                videos.add(video);
            }
            cursor.close();
            context.runOnUiThread(() -> callback.onScanned(videos));
        }).start();
    }

    public static void scanImages(final Activity context, ScanCallback callback) {
        if (context == null || callback == null) return;
        new Thread(() -> {
            ArrayList<MediaModel> images = new ArrayList<>();
            Uri allImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] mediaColumns = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT
            };
            // Unlike the other scans, this query limits rows to the listed MIME types, and images
            // have no duration, so only existence and size filter them.
            Cursor cursor = context.getContentResolver().query(allImageUri, mediaColumns, buildMimeSelection(IMAGE_MIME_TYPES), IMAGE_MIME_TYPES, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor == null) return;
            //游标初始指向查询结果－1的位置
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File mediaFile = new File(path);
                if (!mediaFile.exists()) {
                    continue;
                }
                long size = FileSizeUtil.getFileSize(mediaFile);
                if (size <= 0) {
                    continue;
                }
                MediaModel image = new MediaModel();
                image.setPath(path);
                image.setName(mediaFile.getName());
                image.setSizeV(size);
                image.setSize(FileSizeUtil.formatSize(size));
                image.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                image.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
                image.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
                image.setFlag(0);
                images.add(image);
            }
            cursor.close();
            context.runOnUiThread(() -> callback.onScanned(images));
        }).start();
    }

    /**
     * Formats a media duration as minutes and seconds.
     *
     * @param durationMs The time to be formatted, in milliseconds.
     * @return The formatted time string, in minutes:seconds.
     */
    public static String formatDuration(final long durationMs) {
        // Integer division truncates to whole seconds and minutes are not wrapped into hours:
        // 3,725,000 ms is 3725 s, or 62 min 5 s, which gives "62:05".
        long duration = durationMs / 1000;
        long minutes = duration / 60;
        long seconds = duration % 60;
        // A fixed locale keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
