/*
 * One node in a category tree: id, title, subtitle, icon, type, a selection flag, a required flag
 * and an optional list of child nodes of the same type. Title, subtitle, icon and the selection
 * flag are protected so subclasses such as BannerItem reach them directly; the child list is
 * package-visible.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class CategoryItem {

    private long id;
    protected String subTitle;
    protected String title;
    protected String iconUrl;
    private int type;
    protected boolean isSelected;
    List<CategoryItem> child;
    /**
     * Held as an int rather than a boolean; this class enforces no particular values.
     */
    private int isRequired;

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public CategoryItem(String title) {
        this.title = title;
    }

    public CategoryItem() {
    }

    public long getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public List<CategoryItem> getChild() {
        return child;
    }

    /**
     * Takes an int although id is a long, so ids beyond the int range cannot be set through it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setChild(List<CategoryItem> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Prints child through List.toString, which calls each child's toString in turn, so a deep
        // tree yields a long nested string and a missing list prints as null.
        return "CategoryItem{" +
                "id=" + id +
                ", subTitle='" + subTitle + '\'' +
                ", title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", isSelected=" + isSelected +
                ", child=" + child +
                '}';
    }
}
