/*
 * Holds one top-level supermarket category and its child categories. Only the highlight flag has a
 * setter, so a screen can mark the chosen category; id, name, icon and the children are only read.
 */
package com.dorrovik.mall.supermarket.entity;

import java.util.List;

/**
 * A supermarket category with its sub-categories.
 */
public class CategoryEntity {

    private int id;
    private String name;
    private String icon;
    /** local: the category is the highlighted one */
    private boolean background;
    /**
     * Never initialized here, so getChildList returns null until a value is filled in, and callers
     * must check for that.
     */
    private List<ChildBean> childList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    /**
     * A sub-category.
     */
    public static class ChildBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
