package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * An address label such as home or office (GET /common/codeArea/addressTagList); select marks
 * the chosen tag.
 */
public class AddressTag implements Serializable {

    private int tagId;
    private String tagName;
    private boolean select;

    public AddressTag() {
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
