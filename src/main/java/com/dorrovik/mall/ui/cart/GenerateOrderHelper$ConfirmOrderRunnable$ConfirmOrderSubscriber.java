/*
 * Receives the answer to confirmMultOrder. A successful response is passed straight to the
 * helper's zSubscriber. A failure dismisses the loading dialog, then shows a CommTipDialog or a
 * fail toast depending on whether the error is an ApiException and which code it carries. Dialog
 * show calls go through AopAspect's dialogShowAround via AjcClosure1 and AjcClosure3.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Activity;
import android.view.View;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ApiException;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber extends ZSubscriber<GenerateOrderResponse> {
   /**
    * These are the join point parts for the two CommTipDialog show call sites, built once in the
    * static block.
    */
   private static JoinPoint.StaticPart staticPart0;
   private static JoinPoint.StaticPart staticPart1;
   final GenerateOrderHelper$ConfirmOrderRunnable confirmRunnable;

   static {
      initJoinPoints();
   }

   GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber(GenerateOrderHelper$ConfirmOrderRunnable runnable) {
      this.confirmRunnable = runnable;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("GenerateOrderHelper.java", GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber.class);
      staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "", "void"), 123);
      staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "", "void"), 134);
   }

   static final void show_aroundBody0(GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber subscriber, CommTipDialog dialog, JoinPoint point) {
      dialog.show();
   }

   static final void show_aroundBody2(GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber subscriber, CommTipDialog dialog, JoinPoint point) {
      dialog.show();
   }

   public void accept(GenerateOrderResponse response) throws Throwable {
      // Nothing happens here beyond forwarding, so any exception from the helper's subscriber
      // propagates out of accept.
      this.confirmRunnable.helper.zSubscriber.accept(response);
   }

   public void onError(Throwable e) {
      // super.onError runs first and then the loading dialog is dismissed; mContext must be an
      // Activity or the cast fails.
      super.onError(e);
      LoadingDialog.dismiss((Activity)this.confirmRunnable.helper.mContext);
      if (e instanceof ApiException) {
         int errorCode = ((ApiException)e).getErrorCode();
         // Code 90900 shows the order-limit dialog, 90910 shows the platform-repair dialog, and
         // every other API code gets a fail toast with the message.
         if (errorCode != 90900) {
            if (errorCode != 90910) {
               ToastUtils.showFailToast(e.getMessage());
            } else {
               CommTipDialog dialog = new CommTipDialog(this.confirmRunnable.helper.mContext, R.layout.dialog_platform_repair);
               dialog.setContent(e.getMessage());
               // Tapping OK posts an empty string on CONTACT_SERVICE, and whatever observes that
               // event takes over.
               dialog.setOkClickListener(new View.OnClickListener() {
                  public void onClick(View view) {
                     LiveEventBus.get("CONTACT_SERVICE").post("");
                  }
               });
               // show() is routed through the tracking aspect
               JoinPoint point = Factory.makeJP(staticPart0, this, dialog);
               Object[] state = new Object[]{this, dialog, point};
               AopAspect.aspectOf().dialogShowAround((new GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber$AjcClosure1(state)).linkClosureAndJoinPoint(4112));
            }
         } else {
            CommTipDialog dialog = new CommTipDialog(this.confirmRunnable.helper.mContext, R.layout.dialog_order_limit);
            dialog.setContent(e.getMessage());
            // This has the same OK action as the 90910 dialog; only the layout differs.
            dialog.setOkClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  LiveEventBus.get("CONTACT_SERVICE").post("");
               }
            });
            JoinPoint point = Factory.makeJP(staticPart1, this, dialog);
            Object[] state = new Object[]{this, dialog, point};
            AopAspect.aspectOf().dialogShowAround((new GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber$AjcClosure3(state)).linkClosureAndJoinPoint(4112));
         }
      } else {
         // Errors that are not ApiException only get a toast of their message, which may be null.
         ToastUtils.showFailToast(e.getMessage());
      }

   }
}
