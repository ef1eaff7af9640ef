/*
 * Immutable pair of two int values, an icon and its background, both set once in the constructor.
 */
package com.pelvivex.ljkleo.ziti.entity;

public final class Main3Model {
    private final int icon;
    private final int iconBg;

    public Main3Model(int icon, int iconBg) {
        this.icon = icon;
        this.iconBg = iconBg;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getIconBg() {
        return iconBg;
    }
}
