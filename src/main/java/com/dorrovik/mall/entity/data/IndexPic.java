package com.dorrovik.mall.entity.data;

/**
 * One picture of a goods gallery, ordered by sort.
 */
public class IndexPic {

    private int sort;
    private String picUrl;

    public IndexPic(int sort, String picUrl) {
        this.sort = sort;
        this.picUrl = picUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
