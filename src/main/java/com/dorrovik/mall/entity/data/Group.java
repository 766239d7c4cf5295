/*
 * Data for one section of a browse template. The style and type codes decide how the section is
 * drawn, alongside its titles, icon, background image, sort value and content entries. GroupList
 * compares style and type against BrowseTemplate values to pick out the banner and category
 * sections. Only backgroundUrl has a setter, and sort has no getter.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class Group {
    private int style;
    private long id;
    private int type;
    private String subTitle;
    private String title;
    private String iconUrl;
    private String backgroundUrl;
    private int sort;
    private List<ContentData> contentList;

    public int getStyle() {
        return style;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public List<ContentData> getContentList() {
        return contentList;
    }

    /**
     * title and sort are left out of this text, so two groups that differ only in those fields
     * print the same.
     */
    @Override
    public String toString() {
        return "Group{" +
                "style=" + style +
                ", id=" + id +
                ", type=" + type +
                ", subTitle='" + subTitle + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", contentList=" + contentList +
                '}';
    }

    public String getTitle() {
        return title;
    }
}
