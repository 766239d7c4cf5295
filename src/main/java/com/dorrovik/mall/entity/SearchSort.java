package com.dorrovik.mall.entity;

/**
 * A sort option of the search filter: its id, label and selection state.
 */
public class SearchSort {

    private int type;
    private String title;
    private boolean selected;

    public SearchSort(int type) {
        this.type = type;
    }

    public SearchSort(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
