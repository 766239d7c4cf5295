/*
 * Shows one online order, loaded by the id passed to start, and keeps its status line current
 * while the screen is open. initData observes the view model's order data and the "ORDER_REFRESH"
 * bus key, then requests the order; each result with products fills the goods list and goes
 * through updateUI, which stores it in detail and restarts a one-minute Timer. Each tick posts
 * StatusRunnable to the UI thread, which sets the title, status text, pay button and refund panel
 * from the status code and counts down the expected time. Click handlers start WeChat payment,
 * order deletion, refund pages, the store page and a customer-service chat carrying an order card,
 * and a touch listener swaps the full service button for a half-width faded one while the user
 * touches the list.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.dialog.DeliverDescribeDialog;
import com.dorrovik.mall.ui.me.viewholder.OrderDetailViewHolder;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.ui.order.TRefundFailedActivity;
import com.dorrovik.mall.ui.order.TRefundSuccessActivity;
import com.dorrovik.mall.ui.order.TRefundingActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.vm.OrderDetailViewModel;
import com.dorrovik.mall.widgets.OrderDeliveryInfoView;
import com.dorrovik.mall.widgets.OrderDetailDiscountDeliverLayout;
import com.dorrovik.mall.widgets.OrderImageTextView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateTimeUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.widget.IItemDecoration;
import com.lanriza.kit.widget.RowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 온라인 주문 상세 정보
 */
public class OrderDetailActivity extends CustomToolBarActivity<OrderDetailViewModel> implements View.OnTouchListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.deliver_info_view)
    OrderDeliveryInfoView mDeliveryInfoView;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.order_image_text_view)
    OrderImageTextView mOrderImageTextView;
    @BindView(R.id.tv_pay)
    FrameLayout tv_pay;
    @BindView(R.id.dish_total)
    RowView dish_total;
    @BindView(R.id.service_tax_total)
    RowView service_tax_total;
    @BindView(R.id.packageRow)
    RowView packageRow;
    @BindView(R.id.sendPrice)
    RowView sendPrice;
    @BindView(R.id.firstDiscountPriceRow)
    RowView firstDiscountPriceRow;
    @BindView(R.id.shopDiscountPriceRow)
    RowView shopDiscountPriceRow;
    @BindView(R.id.discountPriceRow)
    RowView discountPriceRow;
    @BindView(R.id.taxRow)
    RowView taxRow;
    @BindView(R.id.taxAmount)
    RowView taxAmount;
    @BindView(R.id.priceView_discount)
    PriceView mDiscountPrice;
    @BindView(R.id.priceView_pay)
    PriceView mPayPrice;
    @BindView(R.id.tv_order_quantity)
    TextView mTvQuantity;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @BindView(R.id.refund_status)
    TextView refund_status;
    @BindView(R.id.refund_price)
    PriceView refund_price;
    @BindView(R.id.refund_layout)
    ConstraintLayout refund_layout;
    @BindView(R.id.discountDeliverLayout)
    OrderDetailDiscountDeliverLayout discountDeliverLayout;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.custom_btn)
    ImageView custom_btn;
    @BindView(R.id.custom_btn1)
    ImageView custom_btn1;
    /**
     * Set true on ACTION_UP and false on ACTION_DOWN; the delayed restore only brings back the
     * full service button if no new touch began in the meantime.
     */
    private boolean isShow = false;
    private long orderId;
    /**
     * Starts empty; the order observer in initData replaces its rows with the product list on
     * every successful load, and each bind reads the currency from detail.
     */
    private RecyclerViewAdapter<OrderDetailViewHolder, OrderDetail.GoodsInfo> adapter;
    /**
     * Last order shown, assigned only in updateUI. updateUI runs only for a result with a
     * non-empty product list, so once this is non-null, code that reads get(0) on its products has
     * at least one item.
     */
    OrderDetail detail;
    /**
     * While true, the next tick leaves detail's expect time as the server sent it; pull-to-refresh
     * sets it back to true so a reload is not shortened by a minute on its first tick.
     */
    private boolean isfirst = true;//第一次加载
    @BindView(R.id.discountPrice)
    TextView discountPrice;
    @BindView(R.id.linePrice)
    TextView linePrice;
    @BindView(R.id.deliverFreeDescribe)
    TextView deliverFreeDescribe;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Main-thread handler and the pending restore runnable from the last ACTION_UP, kept so the
     * next ACTION_DOWN can remove that runnable before it fires.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    public void initView() {
        setToolBarBackgound(getStatusColor());
        // Both the full and the collapsed service button start the same chat through
        // customerService.
        custom_btn.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                customerService();
            }

        });
        custom_btn1.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                customerService();
            }

        });
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_40));
        mRecyclerView.addItemDecoration(decoration);
        // Binding adds order-specific price views on top of the base binding, so it depends on
        // detail as well as on the row's own item.
        adapter = new RecyclerViewAdapter<OrderDetailViewHolder, OrderDetail.GoodsInfo>(Collections.emptyList()) {
            @Override
            public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Any missing holder, view or order returns early and leaves the row as the base
                // binding left it, without touching the price or discount views.
                if (holder == null||holder.itemView ==null){
                    return;
                }
                TextView tv_scribing_price = (TextView) holder.itemView.findViewById(R.id.tv_scribing_price);
                TextView tvDiscountStyle = holder.itemView.findViewById(R.id.tvDiscountStyle);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                if (tv_scribing_price == null || tvDiscountStyle == null || tv_price == null) {
                    return;
                }
                if (detail == null) {
                    return;
                }
                // Line total formatted with the order's currency unit, set on every bind so
                // recycled rows never keep another row's price.
                tv_price.setText(PriceFormatUtil.format(holder.getItemData().getTotalPrice(), CurrencyUnitUtil.checkUnit(detail.getCurrencyName())));
                if (holder.getItemData().getDiscountFlag() == 1) {//打折
                    //设置展示打折相关的控件并且设置相关数据
                    tvDiscountStyle.setVisibility(View.VISIBLE);
                    tv_scribing_price.setVisibility(View.VISIBLE);
                    // ORs strike-through into the existing paint flags so flags already set on the
                    // paint stay on; the struck price is the item's tax price with the currency
                    // unit in front.
                    tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    String discount;
                    // Keeps a fractional part only when there is one: a discount of 8.5 has
                    // remainder 0.5 and renders "8.5", while 8.00 has remainder 0 and renders "8"
                    // through intValue.
                    if (holder.getItemData().getDiscount().remainder(new BigDecimal(1)).floatValue() > 0.0f) {//去余数
                        discount = holder.getItemData().getDiscount().floatValue() + "";
                    } else {
                        discount = holder.getItemData().getDiscount().intValue() + "";
                    }
                    // Chinese UI appends the discount sign string to the number; every other
                    // language hands the number to StringUtil.getDiscountPercent instead.
                    if (BaseApplication.getInstance().getAppLanguage(OrderDetailActivity.this).equals("zh")) {
                        tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
                    } else {
                        tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
                    }
                    tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(detail.getCurrencyName()) + PriceFormatUtil.format(holder.getItemData().getTaxPrice(), CurrencyUnitUtil.checkUnit(detail.getCurrencyName())));
                } else {//没打折隐藏相关的控件
                    tvDiscountStyle.setVisibility(View.GONE);
                    tv_scribing_price.setVisibility(View.GONE);
                }
            }
        };

        mRecyclerView.setAdapter(adapter);
        // Both the list and the scroll view feed onTouch, so touching either one collapses the
        // service button.
        mRecyclerView.setOnTouchListener(this);
        nestedscrollview.setOnTouchListener(this);

        // The button image depends on the app language; the same resource is also decoded as a
        // bitmap so a cropped copy can be made for the collapsed button.
        Bitmap itemResourceBitmap;
        if (BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("zh")) {
            itemResourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.customer_service_zh);
            custom_btn.setImageDrawable(getResources().getDrawable(R.mipmap.customer_service_zh));
        } else {
            itemResourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.customer_service_en);

            custom_btn.setImageDrawable(getResources().getDrawable(R.mipmap.customer_service_en));
        }

        int width = itemResourceBitmap.getWidth();
        int height = itemResourceBitmap.getHeight();

        // Keeps the left half at full height: a 120 x 80 image gives a 60 x 80 crop, which is
        // shown at half opacity while the user is touching the list.
        Bitmap clipedResourceBitmap = Bitmap.createBitmap(itemResourceBitmap, 0, 0, width / 2, height);
        custom_btn1.setAlpha(0.5f);
        custom_btn1.setImageBitmap(clipedResourceBitmap);
    }

    @Override
    public void initData() {
        // 0 is both the default for a missing extra and the value for no order; in that case
        // nothing is observed or requested and the screen keeps its empty layout.
        orderId = getIntent().getLongExtra("orderId", 0);
        if (orderId == 0)
            return;
        mViewModel.getMutableLiveData().observe(this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(OrderDetail orderDetail) {
                // Stops the pull-to-refresh spinner before the checks so it also ends on a failed
                // or empty load.
                refreshLayout.finishRefresh();
                // A null result or one without products only shows an error toast and keeps
                // whatever order was displayed before, including the running timer.
                if (orderDetail == null || orderDetail.getProductList() == null || orderDetail.getProductList().isEmpty()) {
                    Toast.makeText(OrderDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.setDatas(orderDetail.getProductList());
                updateUI(orderDetail);
            }
        });
        // Any post to ORDER_REFRESH, including the one from DeleteCallback, makes this screen
        // request the same order again; the result comes back through the observer above.
        LiveDataBus.get().with("ORDER_REFRESH", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.request(orderId);
            }
        });
        mViewModel.request(orderId);
        // Only pull-to-refresh is enabled; each pull resets isfirst and requests the order again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isfirst = true;
                mViewModel.request(orderId);
            }
        });

    }

    private void updateUI(OrderDetail orderDetail) {
        // Stored before the timer restarts because every tick and every list bind reads detail.
        detail = orderDetail;
        // Status codes 7 and above (7 to 16 in StatusRunnable) get a delete action; lower codes
        // clear the icon and listener so a reload to an earlier status drops the delete action.
        if (detail.getStatus() >= 7) {
            setEndIcon(R.drawable.ic_delete_black);
            setEndOnClickListener(new DeleteOrderClickListener(this, orderDetail));
        } else {
            setEndIcon(0);
            setEndOnClickListener(null);
        }
        // Separate copy of the expected time: status 3 in StatusRunnable counts this field down,
        // while statuses 4 and 5 read detail's own value, which the timer task lowers.
        expectTime = detail.getExpectTime();
        // Replaces any running timer with one whose first tick has no delay, so the status text
        // follows this result straight away.
        RemainingTime();
        tv_copy.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                StringUtil.copyToClip(OrderDetailActivity.this, orderDetail.getOrderSn());
                ToastUtils.showToast(getString(R.string.copy_success));
            }
        });
        mOrderImageTextView.setOrderDetail(orderDetail);
        // Passes the delivery id as a string alongside status, comment time and the comment flag.
        mOrderImageTextView.setStatus(orderDetail.getStatus(), orderDetail.getCommentTime(), orderDetail.getDeliveryId() + "", orderDetail.getAllowComment());
        mTvShopName.setText(orderDetail.getStoreName());
        mTvQuantity.setText(getString(R.string.total_size, orderDetail.getTotalQuantity()));
        dish_total.setValue(PriceFormatUtil.format(orderDetail.getDishesAmount(), orderDetail.getCurrencyName()));
        // The service charge row appears only for a positive amount; zero hides it.
        if (orderDetail.getServerRateAmount().floatValue() > 0) {
            service_tax_total.setVisibility(View.VISIBLE);
            service_tax_total.setValue(PriceFormatUtil.format(orderDetail.getServerRateAmount(), orderDetail.getCurrencyName()));
        } else {
            service_tax_total.setVisibility(View.GONE);
        }
        packageRow.setValue(PriceFormatUtil.format(new BigDecimal(orderDetail.getPackCharge()), orderDetail.getCurrencyName()));
        sendPrice.setValue(PriceFormatUtil.format(new BigDecimal(orderDetail.getDeliverCharge()), orderDetail.getCurrencyName()));
        // With flag 1 the plain delivery row gives way to the discounted-delivery layout: the
        // original charge struck through, the active amount beside it and a tappable brief that
        // opens the full description.
        if (orderDetail.getOrderDeliverShow() == 1) {
            sendPrice.setVisibility(View.GONE);
            discountDeliverLayout.setVisibility(View.VISIBLE);
            // Sets the paint flags to strike-through alone, replacing whatever flags the paint
            // had.
            linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            linePrice.setText(PriceFormatUtil.format(orderDetail.getDeliverCharge()));
            discountPrice.setText(PriceFormatUtil.format(orderDetail.getActiveDeliverAmount()));
            deliverFreeDescribe.setText(orderDetail.getOrderBrief());
            deliverFreeDescribe.setOnClickListener(new DeliverDescribeClickListener(OrderDetailActivity.this, orderDetail));
            discountDeliverLayout.setDeliverData(orderDetail);
        } else {
            sendPrice.setVisibility(View.VISIBLE);
            discountDeliverLayout.setVisibility(View.GONE);
        }
        // Going through a string gives BigDecimal the printed decimal form of the value; for a
        // double such as 0.1 that is exactly 0.1 rather than its long binary expansion.
        taxRow.setValue(PriceFormatUtil.format(new BigDecimal(orderDetail.getTotalAmount() + ""), orderDetail.getCurrencyName()));
        taxAmount.setValue(PriceFormatUtil.format(new BigDecimal(orderDetail.getTaxAmount() + ""), orderDetail.getCurrencyName()));
        // The store discount row shows the discount name with a minus sign, not an amount; the
        // coupon row below appears when a description exists but displays the coupon charge.
        if (!TextUtils.isEmpty(orderDetail.getStoreDiscountName())) {
            shopDiscountPriceRow.setVisibility(View.VISIBLE);
            shopDiscountPriceRow.setValue("-" + orderDetail.getStoreDiscountName());
        } else {
            shopDiscountPriceRow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetail.getUserDiscountDesc())) {
            discountPriceRow.setVisibility(View.VISIBLE);
            discountPriceRow.setValue("-" + PriceFormatUtil.format(orderDetail.getDiscountCouponCharge(), orderDetail.getCurrencyName()));
        } else {
            discountPriceRow.setVisibility(View.GONE);
        }
        // The first-order reduction row appears only for a positive amount.
        if (orderDetail.getFirstOrderDerateAmount() > 0) {
            firstDiscountPriceRow.setVisibility(View.VISIBLE);
            firstDiscountPriceRow.setValue("-" + PriceFormatUtil.format(new BigDecimal(orderDetail.getFirstOrderDerateAmount() + ""), orderDetail.getCurrencyName()));
        } else {
            firstDiscountPriceRow.setVisibility(View.GONE);
        }
        mTvRemarks.setText(orderDetail.getRemarks());
        mDiscountPrice.setCurrency(CurrencyUnitUtil.checkUnit(detail.getCurrencyName()));
        mDiscountPrice.setPrice(orderDetail.getTotalCouponAmount());
        mPayPrice.setCurrency(CurrencyUnitUtil.checkUnit(detail.getCurrencyName()));
        mPayPrice.setPrice(orderDetail.getPayAmount());
        // A zero timestamp means not set and shows "--" instead of a formatted date; receive time
        // is handled the same way.
        mDeliveryInfoView.setCreateTime(
                orderDetail.getCreateTime() == 0 ? "--" : DateUtils.formatTime(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm")
        );
        mDeliveryInfoView.setDeliveryTime(
                orderDetail.getReceiveTime() != 0 ? DateUtils.formatTime(orderDetail.getReceiveTime(), "yyyy-MM-dd HH:mm") : "--"
        );
        mDeliveryInfoView.setDeliveryMethod(getString(R.string.deliver_by_platform));
        mDeliveryInfoView.setPayMethod(orderDetail.getPayMethodName());
        mDeliveryInfoView.setOrderNum(orderDetail.getOrderSn());
        mDeliveryInfoView.setDeliveryName(orderDetail.getDeliveryName());

        String receiverAddressDetail = orderDetail.getReceiverAddressDetail();
        String receiverName = orderDetail.getReceiverName();
        String receiverPhone = orderDetail.getReceiverPhone();
        // Two lines: the trimmed address, then name and phone separated by a space.
        mDeliveryInfoView.setOrderInfo(String.format("%s\n%s %s", receiverAddressDetail.trim(), receiverName, receiverPhone));
        mTvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store opens only when the order's currency equals the app's current unit;
                // otherwise a tip is shown. A store order status of 1 then opens a supermarket
                // screen for store type 1 or a regular shop otherwise; any other status shows the
                // merchant error toast.
                if (!orderDetail.getCurrencyName().equals(CurrencyUnitUtil.getUnit())) {
                    LoadingView.showTip(OrderDetailActivity.this, R.string.orderdetail_tip);
                    return;
                }
                if (orderDetail.getStoreOrderStatus() == 1) {
                    if (orderDetail.getStoreType() == 1) {
                        SuperMainActivity.start(OrderDetailActivity.this, orderDetail.getStoreId());
                    } else {
                        ShopActivity.start(OrderDetailActivity.this, orderDetail.getStoreId());
                    }
                } else {
                    ToastUtil.showLongToast(getString(R.string.merchant_error));
                }

            }
        });
    }

    /**
     * Launches the screen for one order; initData reads the id back under the same "orderId" key.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Working value for status 3; reset from detail on each updateUI and lowered by 60 000 ms by
     * every status-3 tick.
     */
    long expectTime;
    /**
     * Replaced on each RemainingTime call, cancelled by the status branches that finish a
     * countdown, and cancelled and set to null in onDestroy.
     */
    Timer timer = new Timer();

    /**
     * Schedules a tick now and then every 60 000 ms on the shared Timer, so the status text
     * refreshes once a minute. This is called again on every reload, and each call swaps in a
     * new Timer so only one task runs. If onDestroy already cancelled and cleared the timer,
     * schedule throws, and the catch below absorbs that.
     */
    public void RemainingTime() {
        try {
            // A cancelled Timer takes no new tasks, so a fresh one is created; this also lets
            // ticking resume after a status branch cancelled the old timer.
            if (timer != null) {
                timer.cancel();
                timer = new Timer();
            }
            //订单剩余多少时间
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread; the status update and the countdown
                    // step are both posted to the UI thread, status first, so each tick's text
                    // uses the value from before that tick's decrement.
                    setTitleStatus();
                    // From the second tick on, detail's expect time drops by 60 000 ms per tick:
                    // 180 000 stays 180 000 after the first tick and becomes 120 000 after the
                    // second.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //以一分钟为单位进行刷新
                            if (!isfirst && detail != null)
                                detail.setExpectTime(detail.getExpectTime() - 60 * 1000);
                            isfirst = false;
                        }
                    });

                }
            }, 0, 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置标题信息，如果Activity已经销毁就不进行任何操作
     */
    private void setTitleStatus() {
        if (isFinishing() || isDestroyed())
            return;
        runOnUiThread(new StatusRunnable(this));

    }

    /**
     * Result of the pay request; its payInfo goes straight into payWechat.
     */
    class PayCallback extends ZSubscriber<CreateOrderResponse> {

        @Override
        public void accept(CreateOrderResponse response) throws Throwable {
            payWechat(response);
        }
    }

    /**
     * Attached only while the status is 1; the pay request uses the order's multOrderId, not its
     * id.
     */
    class PayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            HttpMethods.getInstance().toPay(detail.getMultOrderId(), new PayCallback());
        }
    }

    /**
     * 状态处理逻辑
     */
    static class StatusRunnable implements Runnable {

        /**
         * One instance is created per tick; setTitleStatus only posts it while the activity is
         * neither finishing nor destroyed.
         */
        private final OrderDetailActivity activity;

        StatusRunnable(OrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips the update when the bound status view is missing.
            if (activity.mTvOrderStatus == null) return;
            try {
                // Pay button and refund panel are hidden first so only the branch for the current
                // status shows them again; a code without a case leaves just these views hidden
                // and the title unchanged.
                activity.tv_pay.setVisibility(View.GONE);
                activity.refund_layout.setVisibility(View.GONE);
                switch (activity.detail.getStatus()) {
                    case 1:
                        activity.setTitle(R.string.wait_payment);
                        // Status 1: the pay-date limit goes into the waiting-for-payment text, and
                        // the pay button gets a new PayClickListener on every tick.
                        activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.online_wait_pay_tip), activity.detail.getOrderPayDateLimit() + ""));
                        activity.tv_pay.setVisibility(View.VISIBLE);
                        activity.tv_pay.setOnClickListener(activity.new PayClickListener());
                        break;
                    case 2:
                        activity.setTitle(R.string.order_pending);
                        activity.mTvOrderStatus.setText(activity.getString(R.string.order_detail_pending_completed));
                        break;
                    case 3:
                        // Status 3 reads the activity's copy of the expected time. A result under
                        // 1 still shows "1" while getTimeDuration3 is positive; otherwise the
                        // finished text shows and the timer stops. The field is lowered by a
                        // minute after every status-3 tick.
                        long timeDuration2 = DateTimeUtil.getTimeDuration2(activity.expectTime);
                        if (timeDuration2 < 1) {
                            if (DateTimeUtil.getTimeDuration3(activity.expectTime) > 0) {
                                activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.expected_meal_out), 1 + ""));
                            } else {
                                activity.mTvOrderStatus.setText(activity.getString(R.string.meal_out_finish_tip_1));
                                activity.timer.cancel();
                            }
                        } else {
                            activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.expected_meal_out), timeDuration2 + ""));
                        }
                        activity.expectTime = activity.expectTime - 60 * 1000;
                        activity.setTitle(R.string.order_to_be_received2);
                        break;
                    case 4:
                    case 5:
                        // Here detail's expect time is taken as milliseconds and cut to whole
                        // minutes: 150 000 gives 150000/1000/60 = 2 and shows "2", while 59 000
                        // gives 0, so the finished text shows, the value is set to 0 and the timer
                        // is cancelled.
                        if (activity.detail.getExpectTime() / 1000 / 60 > 0) {
                            activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.expected_rider_pick), Math.abs(activity.detail.getExpectTime() / 1000 / 60) + ""));
                        } else {
                            activity.mTvOrderStatus.setText(activity.getString(R.string.rider_pick_count_down_finish_tip));
                            activity.detail.setExpectTime(0);
                            activity.timer.cancel();
                        }
                        activity.setTitle(R.string.order_to_be_received2);
                        break;
                    case 6:
                        // Status 6 shows the server's formatted expected-time string, with no
                        // countdown.
                        activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.order_delivery_tip), activity.detail.getExpectTimeString()));
                        activity.setTitle(R.string.order_to_be_received2);
                        break;
                    case 7:
                    case 8:
                        // A non-zero comment time picks the completed title; zero picks the
                        // evaluation title instead.
                        if (activity.detail.getCommentTime() != 0) {
                            activity.setTitle(R.string.order_completed2);
                        } else {
                            activity.setTitle(R.string.order_evaluate);
                        }
                        activity.mTvOrderStatus.setText(activity.getString(R.string.order_detail_receive_completed));
                        break;
                    case 9:
                        activity.setTitle(R.string.order_canceled);
                        activity.mTvOrderStatus.setText(activity.getString(R.string.order_detail_pending_merchant_canceled));
                        break;
                    case 10:
                    case 11:
                        activity.setTitle(R.string.order_canceled);
                        activity.mTvOrderStatus.setText(activity.getString(R.string.order_detail_pending_canceled));
                        break;
                    case 12:
                        // Refund states 12, 13 and 16 first let dealRefundStatus set title and
                        // text from the cancel type, then show the tappable refund panel with the
                        // pay amount, with a label and colour for each state.
                        activity.dealRefundStatus(activity.detail);
                        activity.refund_layout.setVisibility(View.VISIBLE);
                        activity.refund_layout.setOnClickListener(activity.new OnRefundClickListener());
                        activity.refund_status.setText(activity.getString(R.string.order_Refunding));
                        activity.refund_status.setTextColor(activity.getResources().getColor(R.color.color105));
                        activity.refund_price.setCurrency(CurrencyUnitUtil.checkUnit(activity.detail.getCurrencyName()));
                        activity.refund_price.setPrice(activity.detail.getPayAmount());
                        break;
                    case 13:
                        activity.dealRefundStatus(activity.detail);
                        activity.refund_layout.setVisibility(View.VISIBLE);
                        activity.refund_layout.setOnClickListener(activity.new OnRefundClickListener());
                        activity.refund_status.setText(activity.getString(R.string.refunded_successful));
                        activity.refund_status.setTextColor(activity.getResources().getColor(R.color.green_35C2AB));
                        activity.refund_price.setCurrency(CurrencyUnitUtil.checkUnit(activity.detail.getCurrencyName()));
                        activity.refund_price.setPrice(activity.detail.getPayAmount());
                        break;
                    case 14:
                        activity.setTitle(R.string.order_canceled);
                        activity.mTvOrderStatus.setText(activity.getString(R.string.order_detail_platform_canceled));
                        break;
                    case 16:
                        activity.dealRefundStatus(activity.detail);
                        activity.refund_layout.setVisibility(View.VISIBLE);
                        activity.refund_layout.setOnClickListener(activity.new OnRefundClickListener());
                        activity.refund_status.setText(activity.getString(R.string.refund_failed));
                        activity.refund_status.setTextColor(activity.getResources().getColor(R.color.red_FA4C41));
                        activity.refund_price.setCurrency(CurrencyUnitUtil.checkUnit(activity.detail.getCurrencyName()));
                        activity.refund_price.setPrice(activity.detail.getPayAmount());
                        break;
                    case 15://在线支付支付超时
                        activity.setTitle(R.string.order_canceled);
                        activity.mTvOrderStatus.setText(String.format(activity.getString(R.string.online_pay_overtime_tip), activity.detail.getOrderPayDateLimit() + ""));
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class OnRefundClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the refund page for the status at click time; any other status does nothing.
            switch (detail.getStatus()) {
                case 12:
                    TRefundingActivity.start(OrderDetailActivity.this, detail.getId(), detail.getCurrencyName());
                    break;
                case 13:
                    TRefundSuccessActivity.start(OrderDetailActivity.this, detail.getId(), detail.getCurrencyName());
                    break;
                case 16:
                    TRefundFailedActivity.start(OrderDetailActivity.this, detail.getId(), detail.getCurrencyName());
                    break;
            }
        }
    }

    /**
     * 退款的几种状态
     */
    final void dealRefundStatus(OrderDetail bean) {
        // Cancel types 1, 2 and 3 reuse the texts of statuses 10/11, 9 and 14; any other type
        // leaves the title and status text as they were.
        switch (bean.getOrderApplyCancelType()) {
            case 1:
                setTitle(R.string.order_canceled);
                mTvOrderStatus.setText(getString(R.string.order_detail_pending_canceled));
                break;
            case 2:
                setTitle(R.string.order_canceled);
                mTvOrderStatus.setText(getString(R.string.order_detail_pending_merchant_canceled));
                break;
            case 3:
                setTitle(R.string.order_canceled);
                mTvOrderStatus.setText(getString(R.string.order_detail_platform_canceled));
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_detail;
    }

    @Override
    public int getStatusColor() {
        return R.color.yellow_FFCF00;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    final void payWechat(CreateOrderResponse response) {
        // The same ShareUtils app id creates the API and goes into the request. Without WeChat
        // installed only a toast appears and no request is sent.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showLongToast(getString(R.string.install_wx));
        } else {
            LoadingDialog.show(this);
            Gson gson = new Gson();
            // payInfo is a JSON string parsed by Gson into WXPayInfo; its fields fill the PayReq,
            // and the package value is a fixed constant.
            WXPayInfo entity = gson.fromJson(response.getPayInfo(), WXPayInfo.class);
            PayReq req = new PayReq();
            req.appId = ShareUtils.getInstance().APP_ID;
            req.partnerId = entity.getPartnerid();
            req.prepayId = entity.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.sign = entity.getSign();
            iwxapi.sendReq(req);
        }
    }

    public class DeleteOrderClickListener extends OnLoginClickListener {

        /**
         * Captures the order from the updateUI call that created it; a later reload installs a new
         * listener holding the new order.
         */
        DeleteOrderClickListener(OrderDetailActivity activity, OrderDetail orderDetail) {
            this.activity = activity;
            this.orderDetail = orderDetail;
        }

        @Override
        public void doClick(View view) {
            // Deletion only starts from the dialog's OK button, through DeleteConfirmListener.
            CommTipDialog dialog = new CommTipDialog(activity, R.layout.dialog_delete_order);
            dialog.setOkClickListener(new DeleteConfirmListener(this));
            dialog.show();
        }

        private final OrderDetailActivity activity;
        private final OrderDetail orderDetail;
    }

    private static class DeleteConfirmListener implements View.OnClickListener {

        private final DeleteOrderClickListener owner;

        DeleteConfirmListener(DeleteOrderClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Deletes by order id through a newly created OrderViewModel rather than this screen's
            // own view model.
            new OrderViewModel().delOrder(owner.orderDetail.getId(), new DeleteCallback(this));
        }

    }

    /**
     * 删除订单的回调信息
     */
    static class DeleteCallback extends ZSubscriber {

        DeleteCallback(DeleteConfirmListener listener) {
            this.listener = listener;
        }

        @Override
        public void accept(Object object) throws Throwable {
            // On success the screen closes, a toast confirms it and ORDER_REFRESH is posted so
            // every observer of that key is notified.
            listener.owner.activity.finish();
            Toast.makeText(listener.owner.activity, listener.owner.activity.getString(R.string.delete_order_success), Toast.LENGTH_LONG).show();
            LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
        }

        @Override
        public void onError(Throwable e) {
            // On failure the refresh is still posted, and the error message is shown as a tip on
            // the activity.
            super.onError(e);
            LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
            LoadingView.showTip(listener.owner.activity, e.getMessage());
        }

        private final DeleteConfirmListener listener;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false for every event so the list and scroll view still handle their own
        // scrolling; only DOWN and UP change the button.
        switch (event.getAction()) {
            // A new touch removes any pending restore and swaps the full button for the collapsed
            // half-width one.
            case MotionEvent.ACTION_DOWN:
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                isShow = false;
                custom_btn.setVisibility(View.GONE);
                custom_btn1.setVisibility(View.VISIBLE);
                break;
            // On release a new main-thread handler brings back the full button after 1000 ms
            // unless another DOWN removes the runnable first.
            case MotionEvent.ACTION_UP:
                isShow = true;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        //间隔为1000毫秒，1秒
                        if (isShow) {
                            // Both views are checked because the restore runs a second later and
                            // the views may be gone by then.
                            if (custom_btn != null && custom_btn1 != null) {
                                custom_btn.setVisibility(View.VISIBLE);
                                custom_btn1.setVisibility(View.GONE);
                            }
                            //此处相隔的时候展示原来的界面
                        }
                    }
                };
                handler = new Handler();
                handler.postDelayed(runnable, 1000);
                break;
        }
        return false;
    }

    public class DeliverDescribeClickListener implements View.OnClickListener {
        DeliverDescribeClickListener(OrderDetailActivity context, OrderDetail detailBean) {
            this.activity = context;
            this.orderDetail = detailBean;
        }

        @Override
        public void onClick(View v) {
            // Shows the order's longer description in a dialog; the text view itself shows only
            // the short brief.
            DeliverDescribeDialog dialog = new DeliverDescribeDialog(activity, R.layout.dialog_free_deliver_describe);
            dialog.setContent(orderDetail.getOrderDesc());
            dialog.show();
        }

        private final OrderDetailActivity activity;
        private final OrderDetail orderDetail;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, and setting null makes a later RemainingTime call skip
        // the replace step.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onDestroy();
    }

    /*
      * 选择赋值聊天页面
     */
    private void customerService() {
        // With no loaded order the chat still opens but without an order card. When detail is set
        // its product list has at least one item, so get(0) gives the first product's name and
        // image.
        if (detail != null) {
            Message message = Message.createTxtSendMessage("[自定义消息]", "kefu");
            OrderInfo item = ContentFactory.createOrderInfo(null);
            // Each card line is a Chinese label plus a value; the price line is the pay amount
            // with the currency unit in front, and the time uses the same format as the delivery
            // info.
            item.title("商品名称:" + detail.getProductList().get(0).getProductName())
                    .orderTitle("订单号:" + detail.getOrderSn())
                    .price("商品价格:" + CurrencyUnitUtil.checkUnit(detail.getCurrencyName()) + PriceFormatUtil.format(new BigDecimal(detail.getPayAmount())))
                    .desc("下单时间:" + DateUtils.formatTime(detail.getCreateTime(), "yyyy-MM-dd HH:mm"))
                    .imageUrl(detail.getProductList().get(0).getProductPic() + "");
            message.addContent(item);

            // Besides the card content, the same order data is also set as separate attributes on
            // the message.
            message.setAttribute("text_order", "true");

            message.setAttribute("order_img", detail.getProductList().get(0).getProductPic() + "");
            message.setAttribute("order_name", detail.getProductList().get(0).getProductName() + "");
            message.setAttribute("order_status", detail.getStatusName() + "");
            message.setAttribute("order_id", detail.getOrderSn());
            message.setAttribute("order_time", DateUtils.formatTime(detail.getCreateTime(), "yyyy-MM-dd HH:mm"));
            message.setAttribute("order_price", detail.getPayAmount() + "");
            message.setAttribute("shop_num", detail.getTotalQuantity());
            message.setAttribute("id", detail.getId());

            //满足CurrencyUnitUtil.isIn()时添加客服路由规则
            if (CurrencyUnitUtil.isIn()){
                // The routing flag goes into a JSON object under the "weichat" attribute; a
                // JSONException only skips the flag and the message is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("routingRuleFlag","印尼客服1");
                    message.setAttribute("weichat",jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 发送消息
            ChatClient.getInstance().chatManager().sendMessage(message);
        }
        // Opens the chat with "kefu", the same target the message was created for, whether or not
        // a message was sent.
        ChatActivity.actionStart(this, "kefu", 1);
    }

}
