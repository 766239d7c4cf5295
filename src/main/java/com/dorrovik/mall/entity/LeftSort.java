package com.dorrovik.mall.entity;

/**
 * One entry of the left category list of a shop menu.
 */
public class LeftSort {

    private String name;
    /** 1 for the category every order must contain */
    private int isRequired;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }
}
