/*
 * Turns a localized label back into a favorite kind by comparing it with two string resources.
 */
package com.dorrovik.mall.entity.data;

import android.content.Context;

import com.dorrovik.mall.R;

public enum FavoriteType {
    FAVORITE_GOODS,
    FAVORITE_SHOP;
    /**
     * Any name matching neither label, including null, falls back to FAVORITE_GOODS.
     */
    public static FavoriteType getType(Context context,String name){
        if (context.getString(R.string.favorite_goods).equals(name))
            return FAVORITE_GOODS;
        if (context.getString(R.string.favorite_shop).equals(name))
            return FAVORITE_SHOP;
        else
            return FAVORITE_GOODS;
    }
}
