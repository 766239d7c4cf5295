/*
 * Scheduled by the required-product OK handler 500 ms after it calls ShopActivity.start, so the
 * select_required_item event is sent after the shop screen has been launched rather than in the
 * same click.
 */
package com.dorrovik.mall.ui.cart;

import com.hyphenate.easeim.common.livedatas.LiveDataBus;

/**
 * Posts an empty select_required_item event.
 */
class GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener$SelectRequiredRunnable implements Runnable {
   final GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener requiredOkClickListener;

   GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener$SelectRequiredRunnable(GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener listener) {
      this.requiredOkClickListener = listener;
   }

   public void run() {
      LiveDataBus.get().with("select_required_item", String.class).postValue("");
   }
}
