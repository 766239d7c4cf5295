package com.dorrovik.mall.ui.cart;

import com.hyphenate.easeim.common.livedatas.LiveDataBus;

/**
 * Posts an empty select_required_item event.
 */
class GenerateOrderHelper$3$1$1 implements Runnable {
   final GenerateOrderHelper$3$1 this$2;

   GenerateOrderHelper$3$1$1(GenerateOrderHelper$3$1 listener) {
      this.this$2 = listener;
   }

   public void run() {
      LiveDataBus.get().with("select_required_item", String.class).postValue("");
   }
}
