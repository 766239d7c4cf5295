package com.dorrovik.android.dialog;

/**
 * One choice of a BottomDialog list.
 */
public class BottomBean {

    private String title;
    /** colour resource, 0 for the default */
    private int textColor;

    public BottomBean(String title) {
        this.title = title;
    }

    public BottomBean(String title, int textColor) {
        this.title = title;
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }
}
