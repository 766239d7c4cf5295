/*
 * Turns the server's reply to a batch order request into UI by dismissing the loading dialog and
 * then choosing one of four outcomes by errorCode. Codes 1, 2 and 3 each build a dialog (sold-out,
 * required-product or IP tip). That dialog's show call is handed to AopAspect's dialogShowAround
 * through an around closure, using static join point parts made once when the class loads. Any
 * other code opens CreateOrderNewActivity with the response. The show_aroundBody methods are the
 * actual show calls that those closures call back into.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Activity;
import android.content.Context;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.ui.dialog.IpTipDialog;
import com.dorrovik.mall.ui.dialog.RequiredProductDialog;
import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the created-order response for the batch pay started in toBatchPayExecute. context
 * must be an Activity.
 */
class GenerateOrderHelper$BatchPaySubscriber extends ZSubscriber<GenerateOrderResponse> {
   /**
    * There is one static join point part per dialog show call site, and initJoinPoints fills them
    * when the class loads, before accept can run.
    */
   private static JoinPoint.StaticPart staticPart0;
   private static JoinPoint.StaticPart staticPart1;
   private static JoinPoint.StaticPart staticPart2;
   final GenerateOrderHelper helper;
   final Context context;

   static {
      initJoinPoints();
   }

   GenerateOrderHelper$BatchPaySubscriber(GenerateOrderHelper helper, Context context) {
      this.helper = helper;
      this.context = context;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("GenerateOrderHelper.java", GenerateOrderHelper$BatchPaySubscriber.class);
      staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.ShowSoldOutDialog", "", "", "", "void"), 273);
      staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.RequiredProductDialog", "", "", "", "void"), 295);
      staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.IpTipDialog", "", "", "", "void"), 303);
   }

   /**
    * This is the actual show call for the sold-out dialog, reached through AjcClosure1.run when
    * the aspect proceeds.
    */
   static final void show_aroundBody0(GenerateOrderHelper$BatchPaySubscriber subscriber, ShowSoldOutDialog dialog, JoinPoint point) {
      dialog.show();
   }

   static final void show_aroundBody2(GenerateOrderHelper$BatchPaySubscriber subscriber, RequiredProductDialog dialog, JoinPoint point) {
      dialog.show();
   }

   /**
    * This is the actual show call for the IP tip dialog, reached through AjcClosure5.run.
    */
   static final void show_aroundBody4(GenerateOrderHelper$BatchPaySubscriber subscriber, IpTipDialog dialog, JoinPoint point) {
      dialog.show();
   }

   public void accept(GenerateOrderResponse response) throws Throwable {
      // If the Activity is destroyed, it gets no dialog and no navigation, and the reply is
      // dropped without dismissing the loading dialog.
      if (!((Activity)this.context).isDestroyed()) {
         LoadingDialog.dismiss((Activity)this.context);
         if (response.errorCode == 1) {
            // The dialog is built even when the error list is empty, but it is only shown when the
            // list has entries.
            ShowSoldOutDialog soldOutDialog = new ShowSoldOutDialog(this.context, R.layout.dialog_show_sold_out_goods, false);
            if (response.orderErrorProductInfoList != null && response.orderErrorProductInfoList.size() > 0) {
               ArrayList cartGoods = new ArrayList();

               // Each error entry becomes a CartGoods that carries only its name and picture, so
               // two sold-out products give a two-item list for the dialog.
               for(int i = 0; i < response.orderErrorProductInfoList.size(); ++i) {
                  CartGoods goods = new CartGoods();
                  goods.setProductName(response.orderErrorProductInfoList.get(i).productName);
                  goods.setProductPic(response.orderErrorProductInfoList.get(i).img);
                  cartGoods.add(goods);
               }

               soldOutDialog.setData(cartGoods);
               // show() is routed through the tracking aspect
               JoinPoint point = Factory.makeJP(staticPart0, this, soldOutDialog);
               Object[] state = new Object[]{this, soldOutDialog, point};
               AopAspect.aspectOf().dialogShowAround((new GenerateOrderHelper$BatchPaySubscriber$AjcClosure1(state)).linkClosureAndJoinPoint(4112));
            }

            // This is posted whether or not the dialog was shown, so listeners reload the cart
            // after a sold-out failure.
            LiveEventBus.get("cart_refresh").post(null);
         } else if (response.errorCode == 2) {
            // Any exception thrown while building or showing the dialog, including one from
            // getRequiredProductInfoList or getMsg, is swallowed, so the cart refresh below still
            // goes out.
            try {
               RequiredProductDialog requiredDialog = new RequiredProductDialog(this.context, R.layout.dialog_required_product, false);
               requiredDialog.setContent(response.getRequiredProductInfoList().getMsg());
               requiredDialog.setOkClickListener(new GenerateOrderHelper$BatchPaySubscriber$RequiredOkClickListener(this, response));
               JoinPoint point = Factory.makeJP(staticPart1, this, requiredDialog);
               Object[] state = new Object[]{this, requiredDialog, point};
               AopAspect.aspectOf().dialogShowAround((new GenerateOrderHelper$BatchPaySubscriber$AjcClosure3(state)).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
            }

            LiveEventBus.get("cart_refresh").post(null);
         } else if (response.errorCode == 3) {
            // Unlike codes 1 and 2, this branch posts no cart_refresh.
            IpTipDialog ipTipDialog = new IpTipDialog(this.context, R.layout.dialog_ip_tip);
            ipTipDialog.setData(response.getCreateOrderErrorMsg());
            JoinPoint point = Factory.makeJP(staticPart2, this, ipTipDialog);
            Object[] state = new Object[]{this, ipTipDialog, point};
            AopAspect.aspectOf().dialogShowAround((new GenerateOrderHelper$BatchPaySubscriber$AjcClosure5(state)).linkClosureAndJoinPoint(4112));
         } else {
            // Any other errorCode, including zero or a negative value, is treated as success and
            // opens the order page with the response.
            CreateOrderNewActivity.start(this.context, response);
         }
      }

   }
}
