/*
 * An immutable row model built in code rather than parsed: the constructor sets all three fields
 * and the getters return them unchanged.
 */
package com.renrezo.bibf.module.bean;

import androidx.annotation.DrawableRes;

/**
 * One row of the institute info screen: icon, title and description.
 */
public class InstituteInfo {

    private final int iconResId;
    private final String title;
    private final String desc;

    public InstituteInfo(@DrawableRes int iconResId, String title, String desc) {
        this.iconResId = iconResId;
        this.title = title;
        this.desc = desc;
    }

    @DrawableRes
    public int getIconResId() { return iconResId; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
}
