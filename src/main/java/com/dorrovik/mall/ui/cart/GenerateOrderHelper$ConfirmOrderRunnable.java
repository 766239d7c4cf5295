/*
 * Sends the batch order confirmation, counting elapsed time in the helper's excuteTime, which each
 * run raises by 1000. The request carries every cart id of every store in netCartList joined by
 * commas, and ConfirmOrderSubscriber handles the answer.
 */
package com.dorrovik.mall.ui.cart;

import android.util.Log;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.utils.ToastUtil;

import java.util.ArrayList;

class GenerateOrderHelper$ConfirmOrderRunnable implements Runnable {
   final GenerateOrderHelper helper;

   GenerateOrderHelper$ConfirmOrderRunnable(GenerateOrderHelper helper) {
      this.helper = helper;
   }

   public void run() {
      this.helper.excuteTime += 1000L;
      Log.e("CreateOrderExcuteTime", "" + this.helper.excuteTime);
      // Starting from 0, the fifth run reaches 5000, toasts the timeout and reposts itself after
      // one second. The sixth run reaches 6000 and sends the request again, and a run reaching
      // 7000 cancels pending callbacks and sends nothing.
      if (this.helper.excuteTime > 6000L) {
         this.helper.mHandler.removeCallbacks(this.helper.runnable);
      } else if (this.helper.excuteTime == 5000L) {
         ToastUtils.showToast(R.string.create_order_timeout);
         this.helper.mHandler.removeCallbacks(this.helper.runnable);
         this.helper.mHandler.postDelayed(this.helper.runnable, 1000L);
      } else if (this.helper.netCartList != null && this.helper.netCartList.size() > 0) {
         StringBuilder builder = new StringBuilder();
         ArrayList cartIds = new ArrayList();

         int i;
         for(i = 0; i < this.helper.netCartList.size(); ++i) {
            cartIds.addAll(this.helper.netCartList.get(i).getCartIdList());
         }

         // Commas go only between ids, so ids 11, 12 and 13 become "11,12,13", and no ids at all
         // give an empty string.
         for(i = 0; i < cartIds.size(); ++i) {
            builder.append(cartIds.get(i));
            if (i != cartIds.size() - 1) {
               builder.append(",");
            }
         }

         HttpMethods.getInstance().confirmMultOrder(builder.toString(), new GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber(this));
      } else {
         // A null or empty cart list ends the flow with a toast and sends no request.
         LoadingDialog.dismiss((android.app.Activity) this.helper.mContext);
         ToastUtil.showShortToast(this.helper.mContext.getString(R.string.no_items_to_settle));
      }

   }
}
