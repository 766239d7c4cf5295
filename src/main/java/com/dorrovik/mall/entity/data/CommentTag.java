package com.dorrovik.mall.entity.data;

/**
 * A selectable comment tag. tagValue is the star value the tag belongs to.
 */
public class CommentTag {

    private int id;
    private String tagName;
    private int tagValue;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagValue() {
        return tagValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
