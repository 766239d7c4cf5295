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
class GenerateOrderHelper$3$1 implements View.OnClickListener {
   final GenerateOrderHelper$3 this$1;
   final GenerateOrderResponse val$generateOrderResponse;

   GenerateOrderHelper$3$1(GenerateOrderHelper$3 subscriber, GenerateOrderResponse response) {
      this.this$1 = subscriber;
      this.val$generateOrderResponse = response;
   }

   public void onClick(View view) {
      // Both static flags are set before ShopActivity starts.
      AllDishesFragment.isJumpRequired = true;
      AllDishesSupermarketFragment.isJumpRequired = true;
      ShopActivity.start(this.this$1.val$context, this.val$generateOrderResponse.getRequiredProductInfoList().getStoreId());
      (new Handler()).postDelayed(new GenerateOrderHelper$3$1$1(this), 500L);
   }
}
