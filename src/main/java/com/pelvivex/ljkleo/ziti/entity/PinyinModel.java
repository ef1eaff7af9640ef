/*
 * Immutable pairing of a pinyin string with an icon value; PinyinAdapter draws its rows from
 * getIcon.
 */
package com.pelvivex.ljkleo.ziti.entity;

public final class PinyinModel {
    private final String pinyins;
    private final int icon;

    public PinyinModel(String pinyins, int icon) {
        this.pinyins = pinyins;
        this.icon = icon;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getPinyins() {
        return pinyins;
    }
}
