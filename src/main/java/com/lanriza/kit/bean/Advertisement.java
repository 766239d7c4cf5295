package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * An advert banner (POST /common/user/advertisements): an image and what a tap opens. jumpType
 * 1 web page, 2 shop, 3 dish, 4 rich text, 5 supermarket; jumpContent is the URL, id or text.
 */
public class Advertisement implements Serializable {

    private long id;
    private String title;
    private String image;
    private int jumpType;
    private String jumpContent;
    private int sort;

    public Advertisement() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
