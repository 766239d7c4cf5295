/*
 * Runs the order-confirmation screen. It reads the cart chosen for ordering from DataStore and
 * polls once a second until that cart has usable ids. It then asks the server to confirm the order
 * and fills the address, delivery, payment and item views from the first result. A counter of
 * polling time warns the user at five seconds and closes the screen after six. The pay button
 * opens a dialog whose OK calls submitOrder, which creates the order, reports it to DataStore,
 * posts an order_success event and moves to the success screen.
 */
package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.CouponCalOrderAmountData;
import com.dorrovik.mall.entity.data.CreateOrder;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.OrderInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.CreateOrderSuccessActivity;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.viewholder.CreateOrderView;
import com.dorrovik.mall.vm.DiscountViewModel;
import com.dorrovik.mall.widgets.OrderAddressView;
import com.dorrovik.mall.widgets.OrderPayTypeView;
import com.dorrovik.mall.widgets.OrderSendTypeView;
import com.dorrovik.mall.widgets.PriceView;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.livedatas.NetworkLiveData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderActivity extends CustomToolBarActivity<OrderViewModel> {


    @BindView(R.id.orderAddressView)
    OrderAddressView orderAddressView;
    @BindView(R.id.sendTypeView)
    OrderSendTypeView sendTypeView;
    @BindView(R.id.payTypeView)
    OrderPayTypeView payTypeView;

    @BindView(R.id.orderItemView)
    CreateOrderView createOrderView;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_delete_select)
    Button btnDeleteSelect;
    @BindView(R.id.cartTotalPriceView)
    PriceView cartTotalPriceView;

    @BindView(R.id.totalDiscountAmount)
    TextView totalDiscountAmount;

    /**
     * Null until a confirm request returns at least one result; submitOrder refuses to send while
     * it is still null.
     */
    ConfirmOrder mConfirmOrder;
    public NetCart netCart;
    /**
     * Bound to the main looper, so the polling runnable and its view updates run on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Milliseconds of polling so far, growing by 1000 per run; refreshData never resets it, so the
     * time limit covers the whole life of the screen.
     */
    private  long excuteTime;

    public DiscountViewModel discountViewModel;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_create_order;
    }

    /**
     * The loading dialog stays up until a confirm result arrives. Any cart-count change reported
     * by the view model restarts polling through refreshData, and coupon recalculations are handed
     * straight to the item view.
     */
    @Override
    public void initView() {
        setToolBarBackgound(R.color.color7);
        setFitSystemForTheme(true, R.color.color7);
        setTitle(R.string.confirm_order);
        LoadingDialog.show(this,true);
        btnPay.setOnClickListener(new OrderConfirmClickListener(this));
        createOrderView.setCartTotalPriceView(cartTotalPriceView);
        createOrderView.setTotalDiscountAmount(totalDiscountAmount);
        orderAddressView.setCreateOrderView(createOrderView);
        mViewModel.getNetCartCountLiveData().observe(this, amount -> refreshData());
        discountViewModel = new DiscountViewModel();
        discountViewModel.getCouponCalOrderAmountLiveData().observe(this, new Observer<CouponCalOrderAmountData>() {
            @Override
            public void onChanged(CouponCalOrderAmountData couponCalOrderAmountData) {
                createOrderView.couponCalOrderAmountData(couponCalOrderAmountData);
            }
        });
        refreshData();

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Drops a pending poll so the runnable cannot touch views or call finish after the screen
        // is gone.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Rereads the cart and reschedules the poll; removing first keeps at most one run pending, so
     * repeated cart updates do not stack extra polls.
     */
    private void refreshData() {
        netCart = DataStore.getInstance().getCreateOrderNetCart();
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
    }

    // 每秒检查一次购物车，就绪后请求确认订单
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the runs at 1000 to 4000 fall through to the cart check, the 5000 run only
            // shows the timeout toast and re-posts, 6000 checks the cart once more, and the 7000
            // run finishes the screen.
            excuteTime= excuteTime+1000;
            Log.e("CreateOrderExcuteTime",excuteTime+"");
            //超过6秒直接finish
            if(excuteTime>6000){
                mHandler.removeCallbacks(runnable);
                finish();
                return;
            }else if(excuteTime==5000){
                //显示提示信息
                ToastUtils.showToast(R.string.create_order_timeout);
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 1000);

                return;
            }

            // A null cart returns without re-posting, so polling goes on only through the "0"
            // branch below or a later refreshData call.
            if (netCart != null){
                    // While the cart ids read "0", the run re-posts itself and sends nothing.
                    if(netCart.getCartIds().equals("0")){
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, 1000);
                        return;
                    }
                    // Once a request is sent the runnable does not re-post, so polling stops here.
                    HttpMethods.getInstance().confirmOrder(netCart.getCartIds(), new ZSubscriber<List<ConfirmOrder>>() {
                        @Override
                        public void accept(List<ConfirmOrder> confirmOrders) throws Throwable {
                            // Only the first confirmation is used; an empty list leaves the
                            // loading dialog showing.
                            if (confirmOrders.size() > 0) {
                                mConfirmOrder = confirmOrders.get(0);
                                createOrderView.setData(mConfirmOrder);
                                orderAddressView.setOrderSn(mConfirmOrder.getOrderSn());
                                sendTypeView.setData(mConfirmOrder.getDeliverMethod().equals("1") ? ResourceUtil.getResString(R.string.delivery_platform) : "");  //物流方式：1配送
                                payTypeView.setData(mConfirmOrder.getPayMethod().equals("1") ? ResourceUtil.getResString(R.string.cash_on_delivery) : "");  // 支付方式：1 货到付款
                                LoadingDialog.dismiss(CreateOrderActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Any confirm failure closes the screen and shows the error message.
                            finish();
                            ToastUtils.showFailToast(e.getMessage());
                        }
                    });
            }
        }
    };

    /**
     * Package-private and final so OrderConfirmOkListener can call it. An empty address is
     * reported before a missing confirmation.
     */
    final void submitOrder() {
        boolean empty = orderAddressView.isEmpty();
        if (empty) {
            Toast.makeText(CreateOrderActivity.this,R.string.please_select_address,Toast.LENGTH_LONG).show();
            return;
        }
        if (null == mConfirmOrder) {
            Toast.makeText(CreateOrderActivity.this,R.string.order_error,Toast.LENGTH_LONG).show();
            return;
        }
        LoadingDialog.show(CreateOrderActivity.this);
        List<Long> productList =  mConfirmOrder.getProductListIds();
        //选择优惠券id:
        long selectCouponId =   createOrderView.getSelectCouponId();

        // The request carries one CreateOrder built from the confirmation, remark, address,
        // product ids, chosen coupon and the delivery and payment types.
        List<CreateOrder> list =new ArrayList<>();
        list.add( new CreateOrder(this.mConfirmOrder,createOrderView.getRemark(),orderAddressView.getAddressInfo(),productList,selectCouponId,sendTypeView.getType(),payTypeView.getType()));


        HttpMethods.getInstance().createSelfStoreOrder(list, new ZSubscriber<List<OrderInfo>>() {
            @Override
            public void accept(List<OrderInfo> data) throws Throwable {
                Logger.e("添加订单成功");
                // Both the success and the error of this DataStore call lead to
                // requestNetCartBack, so the user reaches the success screen even if that step
                // fails.
                DataStore.getInstance().createOrderSuccess(new ZSubscriber<TakeAwayCartEntity>() {
                    private void requestNetCartBack() {
                        LoadingDialog.dismiss(CreateOrderActivity.this);
                        CreateOrderSuccessActivity.start(CreateOrderActivity.this, data);
                        finish();
                    }

                    @Override
                    public void accept(TakeAwayCartEntity takeAwayCartEntity) throws Throwable {
                        requestNetCartBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requestNetCartBack();
                    }
                });
                // Posted right after the DataStore call starts, without waiting for it to finish.
                LiveEventBus.get("order_success", String.class).post("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e("添加订单失败：%s", e.getMessage());
                // On failure the screen stays open; the dialog is dismissed and the message shown.
                LoadingDialog.dismiss(CreateOrderActivity.this);
                Toast.makeText(CreateOrderActivity.this,getString(R.string.create_order_fail,e.getMessage()),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Opens the screen only when the shared network state reports a connection; otherwise it shows
     * a failure toast and starts nothing.
     */
    public static void start(Context context) {
        if (!NetworkLiveData.getInstance().getValue().isConnect()) {
            ToastUtils.showFailToast(R.string.network_unavailable);
            return;
        }
        Intent intent = new Intent(context, CreateOrderActivity.class);
        context.startActivity(intent);
    }
}
