/*
 * Holds one scanned media file's path, name, raw and formatted size, raw and formatted duration,
 * MIME type, dimensions and kind. Most fields can only be written, through setters; only the path,
 * the formatted duration and the kind can be read back. One setter takes the duration and its text
 * together, so the two stay paired.
 */
package com.pelvivex.ljkleo.ziti.entity;

import java.io.Serializable;

/**
 * One scanned media file. Serializable, since the picked list travels back in an Intent.
 */
public class MediaModel implements Serializable {
    private String path;
    private String name;
    /**
     * sizeV is the raw byte count and size is its display label; each has its own setter, so
     * nothing keeps the two in step.
     */
    private long sizeV;
    private String size;
    private long duration;
    private String durationText;
    private String mimeType;
    private int width;
    private int height;
    /**
     * 0 image, 1 audio, 2 video.
     */
    private int flag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The formatted duration that a cell shows, e.g. "01:05".
     */
    public String getDuration() {
        return durationText;
    }

    public void setDuration(long duration, String durationText) {
        this.duration = duration;
        this.durationText = durationText;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
