/*
 * Routes a tap on a group-buy content item to the matching screen, reading the item's jump type
 * string as an integer and its jump content as the target. jump matches that code against the
 * ordinal positions of GBJumpEnum constants, while jumpOnTakeaway matches the fixed codes 6 to 11.
 * Both catch any exception, including a non-numeric jump type, and print its stack trace. A
 * malformed item therefore opens nothing instead of throwing to the caller.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import android.content.Context;

import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.groupbuy.entity.GBJumpEnum;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBCategoryActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dorrovik.mall.ui.shop.TravelShopActivity;
import com.hyphenate.easeim.WebViewActivity;

public class  GBBrowseJumpUtil {

    /**
     * A code that matches none of the four ordinals falls through every branch and opens nothing.
     */
    public static void jump(Context context, ContentData contentData) {
        try {
            if (Integer.parseInt(contentData.getJumpType()) == GBJumpEnum.GB_ORDER.ordinal()) {
                // Group-buy type 2 opens the DB details screen; any other value opens the regular
                // group-buy details screen, both keyed by the jump content string.
                if (contentData.getGroupBuyType() == 2) {
                    DBDetailsActivity.startActivity(context, contentData.getJumpContent());
                } else {
                    GBDetailsActivity.startActivity(context, contentData.getJumpContent());
                }
            } else if (Integer.parseInt(contentData.getJumpType()) == GBJumpEnum.GB_SHOP.ordinal()) {
                GBStoreDetailsActivity.startActivity(context, contentData.getJumpContent());
            } else if (Integer.parseInt(contentData.getJumpType()) == GBJumpEnum.GB_LINK.ordinal()) {
                WebViewActivity.startActivity(context,contentData.getJumpContent(), "");
            } else if(Integer.parseInt(contentData.getJumpType()) == GBJumpEnum.GB_MARKETING.ordinal()){
                GBCategoryActivity.start(context,contentData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void jumpOnTakeaway(Context context, ContentData contentData) {
        try {

            // The jump type string is parsed again in each branch, so a non-numeric value throws
            // at this first check and goes straight to the catch.
            if (Integer.parseInt(contentData.getJumpType()) == 6) {
                WebViewActivity.startActivity(context,contentData.getJumpContent(), "");
            } else if (Integer.parseInt(contentData.getJumpType()) == 7) {
                if (contentData.getGroupBuyType() == 2) {
                    DBDetailsActivity.startActivity(context, contentData.getJumpContent());
                } else {
                    GBDetailsActivity.startActivity(context, contentData.getJumpContent());
                }
            } else if (Integer.parseInt(contentData.getJumpType()) == 8) {
                GBStoreDetailsActivity.startActivity(context, contentData.getJumpContent());
            } else if (Integer.parseInt(contentData.getJumpType()) == 9) {
                // Codes 9 and 10 take identical branches, passing the whole item to the category
                // screen rather than only its jump content.
                GBCategoryActivity.start(context,contentData);
            } else if (Integer.parseInt(contentData.getJumpType()) == 10) {
                GBCategoryActivity.start(context,contentData);
            }else if(Integer.parseInt(contentData.getJumpType()) == 11){
                // For code 11 the jump content must be a numeric shop id; a value like "abc" makes
                // Long.parseLong throw, and the catch below absorbs it.
                TravelShopActivity.start(context,Long.parseLong(contentData.getJumpContent()));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
