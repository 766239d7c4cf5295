package com.dorrovik.android.entity;

import android.view.View;

/**
 * An entry of the "me" page menus: title, icon, optional title colour, a badge count, a "new"
 * mark and its click action.
 */
public class MeItemInfo {

    private String title;
    /** drawable resource */
    private int icon;
    /** colour resource of the title, 0 for the default */
    private int color;
    /** badge count, 0 hides it */
    private int hotMsg;
    private boolean isNew;
    private View.OnClickListener onClickListener;

    public MeItemInfo(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public MeItemInfo(String title, int icon, int color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public int getHotMsg() {
        return hotMsg;
    }

    public void setHotMsg(int hotMsg) {
        this.hotMsg = hotMsg;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
