/*
 * Fixes the style to 0 and reports a null value whatever its Float type argument holds.
 */
package com.dorrovik.mall.entity.data;

public class ProgressTag extends CountTag<Float> {
    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public String getValue() {
        return null;
    }

}
