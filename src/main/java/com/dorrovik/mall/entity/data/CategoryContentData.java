/*
 * Read-only, serializable description of one category content entry: name, icon, description,
 * content id, sort order and sort type, a jump type and jump content as strings, and the Sku items
 * it holds. The class defines getters only.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.sku.Sku;

import java.io.Serializable;
import java.util.List;

/**
 * 分类内容数据对象
 */
public class CategoryContentData implements Serializable {
    /**
     * 分类名称
     */
    private String name;
    /**
     * 分类图标
     */
    private String iconUrl;
    /**
     * 分类描述
     */
    private String description;
    /**
     * 内容ID
     */
    private long contentId;
    /**
     * 排序
     */
    private int sort;
    /**
     * ID
     */
    private long id;
    /**
     * 跳转类型
     */
    private String jumpType;
    /**
     * 跳转内容
     */
    private String jumpContent;
    /**
     * 排序类型
     */
    private int sortType;
    /**
     * sku商品集合
     */
    private List<Sku> skuList;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getContentId() {
        return contentId;
    }

    public int getSort() {
        return sort;
    }

    public long getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Returns the stored list itself, possibly null; serializing an instance needs every Sku in it
     * to be serializable, or writeObject throws NotSerializableException.
     */
    public List<Sku> getSkuList() {
        return skuList;
    }
}
