package com.dorrovik.mall.supermarket.vh.template;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.supermarket.entity.SuperJumpEnum;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.hyphenate.easeim.WebViewActivity;

/**
 * Routes a tapped supermarket banner or grid item to its screen. The numeric jump type is matched
 * against SuperJumpEnum ordinals: link opens the web page, details opens the product, classify opens
 * the supermarket category screen. Unknown types, and unparsable jump data, do nothing.
 */
public class SuperBrowseJumpUtil {

    public static void jump(Context context, ContentData contentData) {
        if (context == null || contentData == null) {
            return;
        }
        try {
            int jumpType = Integer.parseInt(contentData.getJumpType());
            if (jumpType == SuperJumpEnum.SUPER_LINK.ordinal()) {
                WebViewActivity.startActivity(context, contentData.getJumpContent(), "");
            } else if (jumpType == SuperJumpEnum.SUPER_DETAILS.ordinal()) {
                // The jump content is the product id.
                DishesDetailActivity.start(context, Long.parseLong(contentData.getJumpContent()));
            } else if (jumpType == SuperJumpEnum.SUPER_CLASSIFI.ordinal()) {
                // The jump content is the category id; without it the item's own supermarket
                // category is used. No product is preselected.
                int categoryId = TextUtils.isEmpty(contentData.getJumpContent())
                        ? contentData.getSupermarketCategoryId()
                        : Integer.parseInt(contentData.getJumpContent());
                SuperClassifiActivity.startActivity(context, categoryId, 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
