/*
 * Implements Tag with a null value and style 0, alongside one private float.
 */
package com.dorrovik.mall.entity.data;

public class DiscountX implements Tag {

    private float x;

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public int getStyle() {
        return 0;
    }
}
