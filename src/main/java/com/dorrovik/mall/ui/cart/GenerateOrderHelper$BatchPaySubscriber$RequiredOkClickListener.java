/*
 * Built in BatchPaySubscriber.accept for error code 2 and set as the required-product dialog's OK
 * listener. It keeps the subscriber for its context and the response for the store id. On tap it
 * raises the jump flags on both dish fragments, opens the shop, and schedules
 * SelectRequiredRunnable.
 */
package com.dorrovik.mall.ui.cart;

import android.os.Handler;
import android.view.View;

import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.ui.shop.AllDishesFragment;
import com.dorrovik.mall.ui.shop.AllDishesSupermarketFragment;
import com.dorrovik.mall.ui.shop.ShopActivity;

/**
 * OK handler of the required-product dialog. It opens the store named in the response.
 */
class GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener implements View.OnClickListener {
   final GenerateOrderHelper$BatchPaySubscriber batchPaySubscriber;
   final GenerateOrderResponse generateOrderResponse;

   GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener(GenerateOrderHelper$BatchPaySubscriber subscriber, GenerateOrderResponse response) {
      this.batchPaySubscriber = subscriber;
      this.generateOrderResponse = response;
   }

   /**
    * onClick runs on the UI thread, so the no-argument Handler created below posts the delayed
    * runnable to the main looper.
    */
   public void onClick(View view) {
      // Both static flags are set before ShopActivity starts.
      AllDishesFragment.isJumpRequired = true;
      AllDishesSupermarketFragment.isJumpRequired = true;
      // The store id comes from the same response whose message filled the dialog.
      ShopActivity.start(this.batchPaySubscriber.context, this.generateOrderResponse.getRequiredProductInfoList().getStoreId());
      (new Handler()).postDelayed(new GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener$SelectRequiredRunnable(this), 500L);
   }
}
