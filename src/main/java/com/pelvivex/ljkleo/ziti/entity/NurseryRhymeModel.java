/*
 * Mutable holder of a title and a url string; both start empty, though the setters store null as
 * given.
 */
package com.pelvivex.ljkleo.ziti.entity;

public final class NurseryRhymeModel {
    private String title = "";
    private String url = "";

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final void setUrl(String str) {
        url = str;
    }
}
