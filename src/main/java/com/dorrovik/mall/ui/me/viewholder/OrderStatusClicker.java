/*
 * Handles the status-button callbacks for one bound order. A right click acts by status code: 1
 * builds and sends a WeChat pay request, 10 cancels the order, 20 opens the QR code screen and 40
 * shows a toast. A center click builds a delete confirmation dialog and shows it through the
 * tracking aspect; DialogShowClosure then calls showAroundBody. A successful cancel, and any
 * finished delete, posts to the "ORDER_REFRESH" LiveDataBus channel so listeners can reload. All
 * context, strings and the view model come from the holder passed in.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.ui.SeeQRCodeActivity;
import com.dorrovik.mall.groupbuy.view.GBOrderStatusView;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.google.gson.Gson;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ShareUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderStatusClicker implements GBOrderStatusView.onStatusItemClicker {

    /**
     * The join point part for CommTipDialog.show(), built once per class load. The factory records
     * the view holder's file as the source.
     */
    private static final JoinPoint.StaticPart SHOW_PART;

    static {
        Factory factory = new Factory("GroupBuyOrderListViewHolder.java", OrderStatusClicker.class);
        SHOW_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "", "void"),
                249);
    }

    /**
     * The holder supplies the item context, mContext, string lookup and orderViewModel. The order
     * is the one captured when the row was bound.
     */
    final com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder holder;
    final Order order;

    OrderStatusClicker(com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder holder, Order order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onStatuItemRightClick(int status) {
        // Status codes other than 1, 10, 20 and 40 do nothing.
        if (status == 1) {
            final IWXAPI iwxapi;
            // The API object is created before the request and captured by the subscriber, which
            // sends the pay request once the server replies.
            iwxapi = WXAPIFactory.createWXAPI(holder.itemView.getContext(), ShareUtils.getInstance().APP_ID, false);
            GBHttpMethods.getInstance().toPay("" + order.getId(), new ZSubscriber<CreateOrderResponse>() {

                @Override
                public void accept(CreateOrderResponse tipBeanEntity) throws Throwable {
                    // The response's payInfo is a JSON string. Its fields are copied into the
                    // PayReq together with the share app id.
                    WXPayInfo wxPayInfo = new Gson().fromJson(tipBeanEntity.getPayInfo(), WXPayInfo.class);
                    PayReq request = new PayReq();
                    request.appId = ShareUtils.getInstance().APP_ID;
                    request.partnerId = wxPayInfo.getPartnerid();
                    request.prepayId = wxPayInfo.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPayInfo.getNoncestr();
                    request.timeStamp = wxPayInfo.getTimestamp();
                    request.sign = wxPayInfo.getSign();

                    iwxapi.sendReq(request);
                    // The loading dialog is dismissed on both success and error.
                    LoadingDialog.dismissed();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LoadingDialog.dismissed();
                }
            });

        } else if (status == 10) {
            GBHttpMethods.getInstance().userCancelOrder(order.getId(), new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                    // On success an empty string goes to "ORDER_REFRESH" and a toast confirms.
                    // Errors are only logged after the base handling.
                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                    Toast.makeText(holder.itemView.getContext(), R.string.cancle_success, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.i("TAG", "onError: ======================"+e);
                }
            });
        } else if (status == 20) {
            //去核销
            SeeQRCodeActivity.start(holder.itemView.getContext(), order.getId(), order.getGroupBuyName());
        } else if (status == 40) {
            //评价
            Toast.makeText(holder.itemView.getContext(), "评价", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStatuItemCenterClick(int status) {
        //删除订单
        CommTipDialog tipDialog = null;
        // The item context is cast to Activity, so a non-Activity context throws
        // ClassCastException here.
        tipDialog = new CommTipDialog((Activity) holder.itemView.getContext(), R.layout.dialog_delete_order);
        tipDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete runs only on OK. Success and error both post to "ORDER_REFRESH", so
                // the list reloads either way, and an error also shows its message.
                holder.orderViewModel.delGBOrder(order.getId(), new ZSubscriber() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Toast.makeText(holder.itemView.getContext(), holder.getString(R.string.delete_order_success), Toast.LENGTH_LONG).show();
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                        LoadingView.showTip((FragmentActivity) holder.mContext, e.getMessage());
                    }
                });
            }
        });
        // The dialog is shown through the tracking aspect's around advice
        JoinPoint point = Factory.makeJP(SHOW_PART, this, tipDialog);
        // The state order (clicker, dialog, join point) must match the casts in
        // DialogShowClosure.run. The dialog appears only if the advice proceeds.
        try {
            AopAspect.aspectOf().dialogShowAround(
                    new DialogShowClosure(new Object[]{this, tipDialog, point}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs when DialogShowClosure.run proceeds, and performs the real show.
     */
    static final void showAroundBody(OrderStatusClicker clicker, CommTipDialog dialog, JoinPoint point) {
        dialog.show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
