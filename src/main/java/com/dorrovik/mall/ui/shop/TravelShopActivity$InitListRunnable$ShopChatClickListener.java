/*
 * Click handler for the toolbar's shop chat icon. Its doClick opens ChatActivity with the
 * merchant's chat id from the loaded shop detail and the value 1.
 */
package com.dorrovik.mall.ui.shop;

import android.text.TextUtils;
import android.view.View;

import com.dorrovik.mall.account.OnLoginClickListener;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;

class TravelShopActivity$InitListRunnable$ShopChatClickListener extends OnLoginClickListener {
    final TravelShopActivity$InitListRunnable runnable;

    TravelShopActivity$InitListRunnable$ShopChatClickListener(TravelShopActivity$InitListRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doClick(View v) {
        // A tap before the shop detail has arrived finds mShop null and does nothing; an empty
        // merchant id also skips the chat screen.
        if (runnable.activity.mShop != null && !TextUtils.isEmpty(runnable.activity.mShop.getGroupStoreInfoVO().getMerchantHuangXinId())) {
            ChatActivity.actionStart(runnable.activity, runnable.activity.mShop.getGroupStoreInfoVO().getMerchantHuangXinId(), 1);
        }
    }
}
