/*
 * A CategoryItem built from a title alone, adding no fields or behaviour.
 */
package com.dorrovik.mall.entity.data;

public class BannerItem extends CategoryItem {
    public BannerItem(String title) {
        super(title);
    }
}
