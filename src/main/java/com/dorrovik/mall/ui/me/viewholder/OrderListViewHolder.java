/*
 * Binds one order into a row of an order list: store, quantity, paid amount, creation time, a
 * status label coloured by status code, and a nested horizontal list of product images.
 * Status-dependent buttons in OrderStatusView call back into mClicker, which can cancel or delete
 * the order through OrderViewModel, reorder, open the comment screen, or start a WeChat payment.
 * Successful cancels and deletes post "ORDER_REFRESH" on LiveDataBus so the list reloads. On the
 * all-orders tab, doMergeAction also styles consecutive rows of one merged order as a single
 * joined card. setType must be called before setData, because setData reads the tab name.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.OrderStatusView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.widget.IItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Rows are recycled, so every view whose visibility or text depends on the order is set again on
 * each bind, not only in the branches that show it.
 */
public class OrderListViewHolder extends RecyclerViewHolder<Order> {

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_status)
    TextView mTvStatus;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_cancel_type)
    TextView tv_cancel_type;
    @BindView(R.id.priceView)
    PriceView mPriceView;
    @BindView(R.id.order_status_view)
    OrderStatusView mOrderView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomGap)
    View bottomGap;


    /**
     * 合单布局
     */
    @BindView(R.id.parentLayout)
    ConstraintLayout parentLayout;
    @BindView(R.id.total_amount_en)
    PriceView total_amount_en;
    @BindView(R.id.pay_amount_en)
    PriceView pay_amount_en;
    @BindView(R.id.refund_amount_en)
    PriceView refund_amount_en;
    @BindView(R.id.tv_merge_pay_btn)
    TextView tv_merge_pay_btn;
    @BindView(R.id.merge_amount_layout_en)
    ConstraintLayout merge_amount_layout_en;
    @BindView(R.id.tv_total_amount_en)
    TextView tv_total_amount_en;
    @BindView(R.id.tv_pay_amount_en)
    TextView tv_pay_amount_en;
    @BindView(R.id.tv_refund_amount_en)
    TextView tv_refund_amount_en;


    /**
     * The order last bound, read later by the click and network callbacks to get its id, store id
     * and merged-payment id.
     */
    Order order;
    Context mContext;
    /**
     * Replaced on every bind after its observers are removed, so a recycled row never keeps a
     * cancel observer for a previous order.
     */
    OrderViewModel orderViewModel = new OrderViewModel();
    /**
     * Must be set before setData runs, since setData calls type.getName() without a null check.
     */
    private OrderTab type;

    /**
     * The item decoration is added once here rather than in setData, because each bind of a
     * recycled holder would otherwise stack another 10dp spacing on the image list.
     */
    public OrderListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_order_list_item);
        mContext = parent.getContext();
        IItemDecoration itemDecoration = new IItemDecoration();
        itemDecoration.addConfig(0, 0, parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setType(OrderTab type) {
        this.type = type;
    }

    @Override
    public void setData(Order data) {
        // The bottom gap shows only under the last row; with 5 items, only position 4 gets it.
        bottomGap.setVisibility(getBindingAdapterPosition() == getBindingAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // Both this call and the observe call below cast the item's context to LifecycleOwner, so
        // the list must live in an activity that is one.
        orderViewModel.getCancelOrderLiveData().removeObservers((LifecycleOwner) itemView.getContext());
        orderViewModel = new OrderViewModel();
        order = data;
        mTvNum.setText(itemView.getContext().getString(R.string.total_num, data.getTotalQuantity()));
        mTvAddress.setText(data.getStoreName());
        mPriceView.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
        mPriceView.setPrice(data.getPayAmount());
        mTvOrderTime.setText(mContext.getResources().getString(R.string.order_time2) + DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
        tv_cancel_type.setVisibility(View.GONE);
        mTvStatus.setText(data.getStatusName());
        tv_merge_pay_btn.setVisibility(View.GONE);
        // Status 1 falls through into 2, so unpaid orders get the pay button and the same yellow
        // as status 2; status 15 and unknown codes reach default.
        switch (data.getStatus()) {
            case 1:
                tv_merge_pay_btn.setVisibility(View.VISIBLE);
            case 2:
                //待付款
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_FFCF00));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                //待收货
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3596FA));
                break;
            case 7:
            case 8:

                //待评论
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color109));
                break;
            // 9, 10 and 11 fall through to 14 and are all shown green.
            case 9:
            case 10:
            case 11:

            case 14:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_35C2AB));
                //交易成功
                break;

            // 16 falls through into 12 and 13, so timed-out refusals also show the cancel-source
            // label and the bracketed status.
            case 16:    //超时拒单
                //待补款退款
            case 12:
            case 13:
                //已取消 取消订单申请中
                tv_cancel_type.setVisibility(View.VISIBLE);
                // Cancel type 1 maps to the user, 2 to the merchant, and any other value to the
                // platform text.
                tv_cancel_type.setText(getString(data.getOrderApplyCancelType() == 1 ? R.string.user_cancel : data.getOrderApplyCancelType() == 2 ? R.string.merchant_cancel : R.string.platform_cancel1));
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3596FA));
                mTvStatus.setText("(" + data.getStatusName() + ")");

                break;
            default:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color109));
                break;

        }


        //订单状态 1=待付款；2=待发货；3=部分发货；4=待收货；5=送货中；6=已送达；7=待评论;8=已修改；9=交易成功;10=订单已取消；11=订单超时取消；12=取消订单申请中；13=已取消；14=已关闭；15=补款中；16=待退款（超时拒单）；
        mOrderView.setOrderStatus(data.getStatus(), data.getCommentTime(), data.getAllowComment());
        // The status view decides which buttons to show from status, comment time and
        // allowComment, and reports clicks with the status code to mClicker.
        mOrderView.setOnStatusItemClicker(mClicker);
        //点击支付
        tv_merge_pay_btn.setOnClickListener(v -> {
            mClicker.toPay();
        });
        // A new image adapter is built per bind from the order's product list, and every image row
        // opens the same order detail screen as the whole item.
        RecyclerViewAdapter<OrderImageViewHolder, Order.GoodsInfo> adapter = new RecyclerViewAdapter<OrderImageViewHolder, Order.GoodsInfo>(data.getProductList()) {
            @Override
            public void onBindViewHolder(@NonNull OrderImageViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(onClickListener);
            }
        };
        mRecyclerView.setAdapter(adapter);
        itemView.setOnClickListener(onClickListener);
        // Fires when the view model's cancel LiveData changes, showing the cancel toast and
        // requesting a list refresh.
        orderViewModel.getCancelOrderLiveData().observe(((LifecycleOwner) itemView.getContext()), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Toast.makeText(itemView.getContext(), getString(R.string.cancle_success), Toast.LENGTH_LONG).show();
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
            }
        });
        // The tab is matched by its localized display name, so merged-order styling only runs on
        // the all-orders tab; other tabs keep whatever card shape the layout or an earlier bind
        // left.
        if (type.getName().equals(BaseApplication.getInstance().getString(R.string.all_order))) {
            doMergeAction(data);//处理合单
        }
    }

    /**
     * Dispatches the status view's buttons by status code; every handler reads the order field, so
     * it acts on the order most recently bound.
     */
    OrderStatusView.onStatusItemClicker mClicker = new OrderStatusView.onStatusItemClicker() {
        @Override
        public void onStatuItemLeftClick(int orderStatuCode) {
            // Codes 1 and 2 (unpaid, awaiting shipment) offer cancellation behind a confirmation
            // dialog; 7 to 14 instead reorder the same goods.
            if (orderStatuCode == 1 || orderStatuCode == 2) {
                CommTipDialog dialog = new CommTipDialog((Activity) itemView.getContext(), R.layout.dialog_cancel_order);
                dialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderViewModel.cancelOrder(order.getId() + "", new ZSubscriber() {
                            @Override
                            public void accept(Object o) {
                                Toast.makeText(itemView.getContext(), getString(R.string.cancle_success), Toast.LENGTH_LONG).show();
                                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                // A refresh is posted on failure too, so the list reloads the
                                // order's current state from the server.
                                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");

                            }
                        });
                    }
                });
                dialog.show();

            } else if (orderStatuCode >= 7 && orderStatuCode <= 14) {
                buyAgain(order.getId() + "");
            }
        }

        @Override
        public void onStatuItemRightClick(int orderStatusCode) {
            // Only codes 7 and 8 open the comment screen, passing the adapter's item for this
            // position.
            if (orderStatusCode == 7 || orderStatusCode == 8) {
                PostCommentActivity.start(mContext, getItemData());
            }
        }

        @Override
        public void onStatusItemDelClick(int orderStatusCode) {
                // Deletion is offered for any code of 7 or more, after a confirmation dialog;
                // failures also show the error message as a tip.
                if (orderStatusCode >= 7) {
                    CommTipDialog dialog = new CommTipDialog((Activity) itemView.getContext(), R.layout.dialog_delete_order);
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderViewModel.delOrder(order.getId(), new ZSubscriber() {
                                @Override
                                public void accept(Object o) {
                                    Toast.makeText(itemView.getContext(), getString(R.string.delete_order_success), Toast.LENGTH_LONG).show();
                                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    super.onError(e);
                                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                                    LoadingView.showTip((FragmentActivity) mContext, e.getMessage());
                                }
                            });
                        }
                    });
                    dialog.show();
                }
        }

        @Override
        public void toPay() {
            // Pays using the merged-order id rather than the order id, so one payment can cover
            // several rows of a merged order; the response is handed to payWechat.
            HttpMethods.getInstance().toPay(order.getMultOrderId(), new ZSubscriber<CreateOrderResponse>() {
                @Override
                public void accept(CreateOrderResponse createOrderResponse) {
                    payWechat(createOrderResponse);
                }
            });

        }
    };

    View.OnClickListener onClickListener = v -> {
        // The detail screen opens only when ClickUtils.isFastClick() returns true, and uses the id
        // from the adapter's item for this position.
        if (ClickUtils.isFastClick()) {
            OrderDetailActivity.start(itemView.getContext(), getItemData().getId());
        }
    };

    /**
     * Asks the server to reorder the given order; the response lists goods that could not be
     * reordered.
     */
    final void buyAgain(String orderId) {
        HttpMethods.getInstance().reOrder(orderId, new ZSubscriber<OrderErrorGoodsList>() {
            @Override
            public void accept(OrderErrorGoodsList orderErrorGoodsList) {
                // Store type 1 opens the supermarket screen for the order's store and, one second
                // later, posts 2 on the "super_cart" bus, so only observers registered by then
                // receive it; other types pass the problem goods to ShopActivity.
                if (getItemData().getStoreType() == 1) {
                    SuperMainActivity.start(itemView.getContext(), OrderListViewHolder.this.order.getStoreId());
                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with("super_cart", Integer.class).postValue(2);

                        }
                    }, 1000);
                } else {
                    ShopActivity.buyAgain(itemView.getContext(), OrderListViewHolder.this.order.getStoreId(), orderErrorGoodsList.getOrderErrorProductInfoList());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Failures are only logged here, beyond what ZSubscriber.onError does itself.
                Logger.e("Kit", e);
            }
        });
    }

    /**
     * Styles the card by the row's place in its merged order; mergeOrderIds gives the child ids in
     * display order.
     */
    private void doMergeAction(Order data) {
        //表示合单订单
        if (data.getMultOrderId() > 0 && data.getMergeOrderIds() != null && data.getMergeOrderIds().size() > 0) {
            List<Integer> mergeOrderIds = data.getMergeOrderIds();
            // A merged order with a single child looks exactly like a plain order: grey rounded
            // card, 20px margins, no totals block.
            if (mergeOrderIds.size() == 1) {//只有一个子订单
                parentLayout.setBackground(itemView.getContext().getDrawable(R.drawable.bg_solid_f6f6f8_r20));
                merge_amount_layout_en.setVisibility(View.GONE);
                // Margins are written into the existing layout params object as raw pixel values,
                // not dp.
                ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
                int top = 20;
                int bottom = 20;
                int left = 20;
                int right = 20;
                mglp.leftMargin = left;
                mglp.rightMargin = right;
                mglp.topMargin = top;
                mglp.bottomMargin = bottom;
            } else { //多个子订单
                // With ids [5, 8, 9]: order 5 is the head (rounded top, 40px top gap), 9 the tail
                // (rounded bottom, totals shown), 8 a middle (no vertical margins), so the three
                // rows join into one card.
                if (mergeOrderIds.get(0) == data.getId()) { //头订单
                    parentLayout.setBackground(itemView.getContext().getDrawable(R.drawable.bg_solid_yellow_dart_top_r20));
                    merge_amount_layout_en.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
                    int top = 40;
                    int bottom = 0;
                    int left = 20;
                    int right = 20;
                    mglp.leftMargin = left;
                    mglp.rightMargin = right;
                    mglp.topMargin = top;
                    mglp.bottomMargin = bottom;
                } else if (mergeOrderIds.size() > 1 && mergeOrderIds.get(mergeOrderIds.size() - 1) == data.getId()) { //尾订单
                    parentLayout.setBackground(itemView.getContext().getDrawable(R.drawable.bg_solid_yellow_dart_bottom_r20));
                    merge_amount_layout_en.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
                    int top = 0;
                    int bottom = 20;
                    int left = 20;
                    int right = 20;
                    mglp.leftMargin = left;
                    mglp.rightMargin = right;
                    mglp.topMargin = top;
                    mglp.bottomMargin = bottom;
                } else { //中间订单
                    parentLayout.setBackground(itemView.getContext().getDrawable(R.drawable.bg_solid_yellow_dart));
                    merge_amount_layout_en.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
                    int top = 0;
                    int bottom = 0;
                    int left = 20;
                    int right = 20;
                    mglp.leftMargin = left;
                    mglp.rightMargin = right;
                    mglp.topMargin = top;
                    mglp.bottomMargin = bottom;
                }
                // Pay method 1 hides the total amount and its label; any other method shows them.
                if (data.getPayMethod() == 1) {
                    total_amount_en.setVisibility(View.GONE);
                    tv_total_amount_en.setVisibility(View.GONE);
                } else {
                    total_amount_en.setVisibility(View.VISIBLE);
                    tv_total_amount_en.setVisibility(View.VISIBLE);
                }

                // The amount fields are filled even when the totals block is hidden, so head and
                // middle rows also carry the merged figures.
                total_amount_en.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
                total_amount_en.setPrice(data.getTotalPayAmount());
                pay_amount_en.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
                Log.e("setPrice", data.getRealAmount() + "--" + data.getRealAmount().doubleValue());
                pay_amount_en.setPrice(data.getRealAmount());
                // The refund line appears only for pay method 2 with a refund above zero;
                // otherwise it is hidden and reset to 0.
                if ((data.getRefundAmount().floatValue() > 0) && (data.getPayMethod() == 2)) {
                    tv_refund_amount_en.setVisibility(View.VISIBLE);
                    refund_amount_en.setVisibility(View.VISIBLE);
                    refund_amount_en.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
                    refund_amount_en.setPrice(data.getRefundAmount());
                } else {
                    tv_refund_amount_en.setVisibility(View.GONE);
                    refund_amount_en.setVisibility(View.GONE);
                    refund_amount_en.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
                    refund_amount_en.setPrice(0d);
                }
            }
        } else {//普通订单
            // Plain orders get the grey card with 20px margins on every side and no totals block,
            // undoing any merged styling a recycled row may carry.
            parentLayout.setBackground(itemView.getContext().getDrawable(R.drawable.bg_solid_f6f6f8_r20));
            merge_amount_layout_en.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
            int top = 20;
            int bottom = 20;
            int left = 20;
            int right = 20;
            mglp.leftMargin = left;
            mglp.rightMargin = right;
            mglp.topMargin = top;
            mglp.bottomMargin = bottom;
        }

    }


    /**
     * 微信支付
     */
    final void payWechat(CreateOrderResponse body) {
        // The API is created with the app id from ShareUtils, and the same id is put on the
        // request below.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(itemView.getContext(), ShareUtils.getInstance().APP_ID, false);
        // Without WeChat installed, the user gets a toast and no loading dialog or request is
        // started.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtil.showLongToast(getString(R.string.install_wx));
            return;
        }
        // Requires the item's context to be a FragmentActivity.
        LoadingDialog.show((FragmentActivity) itemView.getContext());
        Gson gson = new Gson();
        // payInfo is a JSON string of the server-signed WeChat payment fields, copied one by one
        // into the PayReq.
        WXPayInfo wxPayInfo = gson.fromJson(body.getPayInfo(), WXPayInfo.class);
        PayReq request = new PayReq();
        request.appId = ShareUtils.getInstance().APP_ID;
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId = wxPayInfo.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat SDK uses for in-app payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayInfo.getNoncestr();
        request.timeStamp = wxPayInfo.getTimestamp();
        request.sign = wxPayInfo.getSign();
        msgApi.sendReq(request);
    }

}
