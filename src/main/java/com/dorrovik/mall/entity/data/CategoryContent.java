package com.dorrovik.mall.entity.data;

import java.util.List;

/**
 * One tab of a menu's content page: a title and the entries shown under it.
 */
public class CategoryContent {

    private String title;
    /** local selection state of the tab */
    private boolean select;
    private List<CategoryContentData> contentList;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CategoryContentData> getContentList() {
        return contentList;
    }
}
