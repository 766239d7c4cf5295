/*
 * Handles the server cart reply that buyAgainAddToCart requests after re-adding items: it ignores
 * the cart data, dismisses the loading dialog and builds the page.
 */
package com.dorrovik.mall.ui.shop;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.lanriza.kit.net.ZSubscriber;

 class TakeAwayCartSubscriber extends ZSubscriber<TakeAwayCartEntity> {

ShopActivity activity;

TakeAwayCartSubscriber(ShopActivity activity) {
        this.activity = activity;
        }

@Override
public void accept(TakeAwayCartEntity t)throws Throwable {
        LoadingDialog.dismiss(activity);
        activity.initListRunnable.run();
        }


    }
