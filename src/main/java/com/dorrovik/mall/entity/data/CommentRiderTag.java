/*
 * A selectable tag with a name, numeric value, parent id and a flag, which can hold its own child
 * tags to form a tree.
 */
package com.dorrovik.mall.entity.data;

import java.util.ArrayList;
import java.util.List;

public class CommentRiderTag {
    private long id;
    private boolean isSelect;

    private String tagName;
    private long parentId;
    private int tagValue;
    private long goodFlag;

    public long getParentId() {
        return parentId;
    }

    public long getGoodFlag() {
        return goodFlag;
    }

    public long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagValue() {
        return tagValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private List<CommentRiderTag> childList;

    public List<CommentRiderTag> getChildList() {
        // Creates an empty list on first access, so callers never get null and can add children
        // straight into the returned list, which stays stored here.
        if (childList == null)
            childList = new ArrayList<>();
        return childList;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
