package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.PayMethodDetailVO;
import com.dorrovik.mall.entity.data.PayMethodVO;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.ui.CreateOrderSuccessActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.viewholder.GenerateOrderViewHolder;
import com.dorrovik.mall.vm.DiscountViewModel;
import com.dorrovik.mall.widgets.OrderAddressView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.Gson;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.widget.DeliveryVoucherRowView;
import com.lanriza.kit.widget.VRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms and submits a multi-store order built by GenerateOrderHelper from
 * GET /api/consumer/order/confirmMult: the delivery address (the fees are fetched once one is
 * picked), one GenerateOrderViewHolder per store with its coupon and delivery-voucher rows, the
 * whole-order delivery voucher, the pay type, and the submit button. Coupon choices come back
 * on LiveEventBus "select_coupon_discount" and LiveDataBus "event_select_delivery_coupon" and are
 * recalculated by the server. Submitting places the order (POST /api/consumer/order/createMult),
 * pays with WeChat when that was chosen, and opens the order-placed page.
 */
public class CreateOrderNewActivity extends CustomToolBarActivity<DiscountViewModel> {

    /** couponType of couponCalOrderAmountMult: a store coupon or a store's delivery voucher. */
    private static final String COUPON_TYPE_STORE = "1";
    private static final String COUPON_TYPE_DELIVERY = "2";
    /** payMethod codes of ChoosePayDialog / PayMethodDetailVO. */
    private static final int PAY_OFFLINE = 1;
    private static final int PAY_WECHAT = 2;
    private static final String INVITE_URL = "https://api.shop.example/app/InviteFriends/#/";

    /**
     * Store coupon and delivery voucher chosen per order, keyed by the store order's orderSn (the
     * whole-order voucher by the multOrderId). The coupon screens use them to keep one coupon on
     * one order; they are cleared when this screen opens.
     */
    public static Map<String, Long> selectCouponIdsMap = new HashMap<>();
    public static Map<String, Long> selectDeliveryCouponIdsMap = new HashMap<>();

    private static JoinPoint.StaticPart payClickPart;
    private static JoinPoint.StaticPart voucherSelectedClickPart;
    private static JoinPoint.StaticPart voucherUsableClickPart;
    private static JoinPoint.StaticPart voucherNoneClickPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity.class);
        payClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.Button", "android.view.View$OnClickListener", "l", "", "void"), 230);
        voucherSelectedClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "com.lanriza.kit.widget.DeliveryVoucherRowView", "android.view.View$OnClickListener", "l", "", "void"), 520);
        voucherUsableClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "com.lanriza.kit.widget.DeliveryVoucherRowView", "android.view.View$OnClickListener", "l", "", "void"), 530);
        voucherNoneClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "com.lanriza.kit.widget.DeliveryVoucherRowView", "android.view.View$OnClickListener", "l", "", "void"), 540);
    }

    OrderAddressView orderAddressView;
    TextView sendTypeView;
    TextView payTypeView;
    VRecyclerView merchantOrderRecyclerView;
    Button btnPay;
    Button btnDeleteSelect;
    PriceView cartTotalPriceView;
    TextView totalDiscountAmount;
    TextView tv_multiOrderDiscountTip;
    TextView tvMoneyTip;
    RelativeLayout rl_tip;
    ConstraintLayout cl_remarkLayout;
    NestedScrollView content_layout;
    LinearLayout tvPayMethodLayout;
    TextView tv_order_subtotal;
    TextView tv_total_price;
    DeliveryVoucherRowView mDeliveryVoucherRowView;
    TextView textView17;
    TextView tv_delivery_tip;
    ImageView iv_delivery_tip;
    View ll_delivery_voucher;

    GenerateOrderResponse mGenerateOrderResponse;
    PayMethodVO payMethodVO;
    /** 1 offline, 2 WeChat, 0 not chosen yet. */
    int payMethod;
    /** Whole-order delivery voucher in use, 0 for none. */
    long useDeliveryCouponId;
    /** Sum of the stores' delivery charges of the latest response. */
    double delivery_price;
    /** Set when a whole-order voucher was just chosen; cleared by every address recalculation. */
    boolean isSelectDeliveryCoupon;
    /** Confirm tips shown and dismissed; payment info is set up once all are dismissed. */
    int showDialogNumTotal;
    int showDialogNumCurrent;

    private final List<ConfirmOrder> mConfirmOrders = new ArrayList<>();
    private RecyclerViewAdapter<GenerateOrderViewHolder, ConfirmOrder> mAdapter;
    /** The placed order, kept until the WeChat payment reports back. */
    private CreateOrderResponse mCreatedOrder;

    public static void start(Context context, GenerateOrderResponse response) {
        Intent intent = new Intent(context, CreateOrderNewActivity.class);
        intent.putExtra("data", response);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_create_order_new;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.confirm_order);
        selectCouponIdsMap.clear();
        selectDeliveryCouponIdsMap.clear();
        btnDeleteSelect.setVisibility(View.GONE);
        mAdapter = new RecyclerViewAdapter<GenerateOrderViewHolder, ConfirmOrder>(mConfirmOrders) {
            @Override
            public void onBindViewHolder(@NonNull GenerateOrderViewHolder holder, int position) {
                // The holder only opens the voucher screen once an address is picked.
                holder.setOrderAddressView(orderAddressView);
                super.onBindViewHolder(holder, position);
            }
        };
        merchantOrderRecyclerView.setNestedScrollingEnabled(false);
        merchantOrderRecyclerView.setAdapter(mAdapter);

        try {
            Button payButton = btnPay;
            View.OnClickListener payListener = new CreateOrderNewActivity$SubmitClickListener(this);
            JoinPoint payPoint = Factory.makeJP(payClickPart, this, payButton, payListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderNewActivity$AjcClosure1(
                    new Object[]{this, payButton, payListener, payPoint}).linkClosureAndJoinPoint(4112), payListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        tvPayMethodLayout.setOnClickListener(new CreateOrderNewActivity$PayTypeClickListener(this));
    }

    /**
     * The real registration the pay button's closure runs.
     */
    static final void setOnClickListener_aroundBody0(CreateOrderNewActivity activity, Button button,
            View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    /**
     * Registration of the whole-order voucher row while a voucher is selected.
     */
    static final void setOnClickListener_aroundBody10(CreateOrderNewActivity activity, DeliveryVoucherRowView row,
            View.OnClickListener listener, JoinPoint joinPoint) {
        row.setOnClickListener(listener);
    }

    /**
     * Registration of the whole-order voucher row while vouchers are usable.
     */
    static final void setOnClickListener_aroundBody12(CreateOrderNewActivity activity, DeliveryVoucherRowView row,
            View.OnClickListener listener, JoinPoint joinPoint) {
        row.setOnClickListener(listener);
    }

    /**
     * Registration of the whole-order voucher row when none is usable (a null listener).
     */
    static final void setOnClickListener_aroundBody14(CreateOrderNewActivity activity, DeliveryVoucherRowView row,
            View.OnClickListener listener, JoinPoint joinPoint) {
        row.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        GenerateOrderResponse response = (GenerateOrderResponse) getIntent().getSerializableExtra("data");
        // The stores' fees and the vouchers are recalculated once an address is picked.
        orderAddressView.setBatchOrderSn(response == null ? "" : String.valueOf(response.getMultOrderId()),
                new CreateOrderNewActivity$GenerateOrderSubscriber(this));
        if (response != null) {
            populateData(response);
        }

        LiveEventBus.get("select_coupon_discount", SelectCouponActivity.CalCouponEntity.class)
                .observe(this, this::onStoreCouponSelected);
        LiveDataBus.get().with("event_select_delivery_coupon", OrderCoupon.class)
                .observe(this, this::onDeliveryCouponSelected);
        LiveEventBus.get("event_gb_pay_success").observe(this, o -> {
            if (mCreatedOrder != null) {
                toOrderSuccess();
            }
        });
        LiveEventBus.get("event_gb_pay_cancel").observe(this, o -> {
            // The order exists but is unpaid; it can be paid from its detail page.
            if (mCreatedOrder != null) {
                OrderDetailActivity.start(this, mCreatedOrder.getOrderId());
                finish();
            }
        });
    }

    /**
     * Shows a (re)calculated order: the store groups, totals, tips, delivery method and pay type.
     * The whole-order voucher row is set up here too, unless a confirm tip is still open (its
     * dismissal does it then).
     */
    void populateData(GenerateOrderResponse response) {
        mGenerateOrderResponse = response;
        if (response.getPayMethodVO() != null) {
            payMethodVO = response.getPayMethodVO();
        }
        if (payMethod == 0) {
            payMethod = defaultPayMethod(response);
        }
        setPayTypeView();
        sendTypeView.setText("2".equals(response.getDeliverMethod()) ? R.string.self_delivery : R.string.deliver_by_platform);

        mConfirmOrders.clear();
        double subtotal = 0;
        delivery_price = 0;
        if (response.getConfirmOrderVOList() != null) {
            mConfirmOrders.addAll(response.getConfirmOrderVOList());
            for (ConfirmOrder confirmOrder : mConfirmOrders) {
                subtotal += confirmOrder.getPayAmount();
                delivery_price += confirmOrder.getDeliverCharge();
                // The server's choices become the shared selection the coupon screens read.
                if (confirmOrder.getUserCouponId() > 0) {
                    selectCouponIdsMap.put(confirmOrder.getOrderSn(), confirmOrder.getUserCouponId());
                } else {
                    selectCouponIdsMap.remove(confirmOrder.getOrderSn());
                }
                if (confirmOrder.getDeliverCouponId() > 0) {
                    selectDeliveryCouponIdsMap.put(confirmOrder.getOrderSn(), confirmOrder.getDeliverCouponId());
                } else {
                    selectDeliveryCouponIdsMap.remove(confirmOrder.getOrderSn());
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        tv_order_subtotal.setText(PriceFormatUtil.format(subtotal));
        tv_total_price.setText(PriceFormatUtil.format(response.getPayAmount()));
        cartTotalPriceView.setPrice(response.getPayAmount() == null ? BigDecimal.ZERO : response.getPayAmount());
        totalDiscountAmount.setText(PriceFormatUtil.format(
                response.getTotalCouponAmount() == null ? BigDecimal.ZERO : response.getTotalCouponAmount()));

        // Several stores in one order: the combined-order tip from the server.
        boolean showMultiTip = mConfirmOrders.size() > 1 && !TextUtils.isEmpty(response.getOnlinePayTip());
        tv_multiOrderDiscountTip.setVisibility(showMultiTip ? View.VISIBLE : View.GONE);
        if (showMultiTip) {
            tv_multiOrderDiscountTip.setText(response.getOnlinePayTip());
        }
        // The high-delivery-fee tip.
        boolean showMoneyTip = response.getDeliverHigh5Tip() == 1 && !TextUtils.isEmpty(response.getDeliverHigh5TipMsg());
        rl_tip.setVisibility(showMoneyTip ? View.VISIBLE : View.GONE);
        if (showMoneyTip) {
            tvMoneyTip.setText(response.getDeliverHigh5TipMsg());
        }

        if (showDialogNumCurrent >= showDialogNumTotal) {
            initPaymentInfo(response.getDeliveryCouponVOList(), response.getUserDeliveryCouponAmount(),
                    response.getMultOrderId(), response);
        }
    }

    /**
     * The pay method flagged default among the usable ones, else the response's own pay method.
     */
    private int defaultPayMethod(GenerateOrderResponse response) {
        if (payMethodVO != null && payMethodVO.getPayMethodDetailVOList() != null) {
            for (PayMethodDetailVO detail : payMethodVO.getPayMethodDetailVOList()) {
                if (detail != null && detail.getStatus() == 1 && detail.getIsDefault() == 1) {
                    return detail.getCode();
                }
            }
        }
        try {
            return TextUtils.isEmpty(response.getPayMethod()) ? 0 : Integer.parseInt(response.getPayMethod().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sets up the whole-order delivery voucher row: the amount of the voucher in use, the number of
     * usable vouchers, or none (with the invite action). Also the voucher tips.
     */
    void initPaymentInfo(List<OrderCoupon> coupons, BigDecimal userDeliveryCouponAmount, long multOrderId,
                         GenerateOrderResponse response) {
        useDeliveryCouponId = response.getUseDeliveryCouponId();
        if (useDeliveryCouponId > 0) {
            selectDeliveryCouponIdsMap.put(String.valueOf(multOrderId), useDeliveryCouponId);
        } else {
            selectDeliveryCouponIdsMap.remove(String.valueOf(multOrderId));
        }
        int usable = 0;
        if (coupons != null) {
            for (OrderCoupon coupon : coupons) {
                if (coupon.getStatus() == 1) {
                    usable++;
                }
            }
        }
        usable = Math.max(usable, response.getCanDeliveryCouponNum());
        boolean hasVoucher = useDeliveryCouponId > 0 || usable > 0 || (coupons != null && !coupons.isEmpty());
        ll_delivery_voucher.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);

        View.OnClickListener selectListener = v -> startSelectDeliveryVoucher(this, multOrderId);
        try {
            DeliveryVoucherRowView row = mDeliveryVoucherRowView;
            if (useDeliveryCouponId > 0) {
                BigDecimal amount = userDeliveryCouponAmount == null ? BigDecimal.ZERO : userDeliveryCouponAmount;
                row.setValue("-" + PriceFormatUtil.format(amount));
                row.setDeliveryVoucherState(DeliveryVoucherRowView.STATE_SELECTED);
                row.setShareOnclickListener(null);
                JoinPoint point = Factory.makeJP(voucherSelectedClickPart, this, row, selectListener);
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderNewActivity$AjcClosure11(
                        new Object[]{this, row, selectListener, point}).linkClosureAndJoinPoint(4112), selectListener);
            } else if (usable > 0) {
                row.setValue(String.format(getString(R.string.enable_discount_num), usable));
                row.setDeliveryVoucherState(DeliveryVoucherRowView.STATE_USABLE);
                row.setShareOnclickListener(null);
                JoinPoint point = Factory.makeJP(voucherUsableClickPart, this, row, selectListener);
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderNewActivity$AjcClosure13(
                        new Object[]{this, row, selectListener, point}).linkClosureAndJoinPoint(4112), selectListener);
            } else {
                row.setValue("");
                row.setDeliveryVoucherState(DeliveryVoucherRowView.STATE_NONE);
                row.setShareOnclickListener(() -> WebViewActivity.startActivity(this, INVITE_URL, ""));
                JoinPoint point = Factory.makeJP(voucherNoneClickPart, this, row, (Object) null);
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderNewActivity$AjcClosure15(
                        new Object[]{this, row, null, point}).linkClosureAndJoinPoint(4112), null);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

        String levelDesc = !TextUtils.isEmpty(response.getCanDeliveryCouponOneLevelDesc())
                ? response.getCanDeliveryCouponOneLevelDesc() : response.getCanDeliveryCouponDesc();
        tv_delivery_tip.setVisibility(TextUtils.isEmpty(levelDesc) ? View.GONE : View.VISIBLE);
        tv_delivery_tip.setText(levelDesc);
        // The "i" next to the voucher opens the voucher's minimum-amount rule.
        boolean showLeastTip = !TextUtils.isEmpty(response.getDeliverCouponLeastAmountDesc());
        iv_delivery_tip.setVisibility(showLeastTip ? View.VISIBLE : View.GONE);
        iv_delivery_tip.setOnClickListener(showLeastTip ? new CreateOrderNewActivity$DeliveryTipClickListener(this, response) : null);
    }

    /**
     * Opens the whole-order delivery voucher list (GET /api/consumer/order/deliveryCouponList).
     * Needs an address; the choice comes back on "event_select_delivery_coupon" with the
     * multOrderId as orderSn.
     */
    void startSelectDeliveryVoucher(Context context, long multOrderId) {
        if (orderAddressView.isEmpty()) {
            Toast.makeText(context, R.string.please_select_address, Toast.LENGTH_LONG).show();
            return;
        }
        LoadingDialog.show(this);
        HttpMethods.getInstance().deliveryCouponList(multOrderId, new ZSubscriber<List<OrderCoupon>>() {
            @Override
            public void accept(List<OrderCoupon> coupons) {
                LoadingDialog.dismiss(CreateOrderNewActivity.this);
                Intent intent = new Intent(context, SelectDeliveryCouponActivity.class);
                intent.putParcelableArrayListExtra("coupons", coupons == null ? new ArrayList<>() : new ArrayList<>(coupons));
                intent.putExtra("orderSn", String.valueOf(multOrderId));
                if (useDeliveryCouponId > 0) {
                    intent.putExtra("selectCouponId", useDeliveryCouponId);
                }
                if (mGenerateOrderResponse != null && mGenerateOrderResponse.getPayAmount() != null) {
                    intent.putExtra("totalAmount", mGenerateOrderResponse.getPayAmount().doubleValue());
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialog.dismiss(CreateOrderNewActivity.this);
                ToastUtil.showLongToast(e.getMessage());
            }
        });
    }

    /**
     * A store coupon was picked (id 0 clears it): the server recalculates the whole order.
     */
    private void onStoreCouponSelected(SelectCouponActivity.CalCouponEntity entity) {
        ConfirmOrder order = findOrder(entity.getOrderSn());
        if (order == null) {
            return;
        }
        if (entity.getSelectCouponId() > 0) {
            selectCouponIdsMap.put(entity.getOrderSn(), entity.getSelectCouponId());
        } else {
            selectCouponIdsMap.remove(entity.getOrderSn());
        }
        LoadingDialog.show(this);
        mViewModel.couponCalOrderAmountMult(COUPON_TYPE_STORE, entity.getSelectCouponId(), order.getStoreId(),
                new RecalculateSubscriber());
    }

    /**
     * A delivery voucher was picked (id 0 clears it). With the multOrderId as orderSn it is the
     * whole-order voucher (POST useDeliveryCoupon), otherwise a store's voucher.
     */
    private void onDeliveryCouponSelected(OrderCoupon coupon) {
        if (coupon == null || mGenerateOrderResponse == null) {
            return;
        }
        // The bus is sticky: the choice is cleared once taken so it is not replayed later.
        LiveDataBus.get().with("event_select_delivery_coupon", OrderCoupon.class).setValue(null);
        String multOrderSn = String.valueOf(mGenerateOrderResponse.getMultOrderId());
        if (coupon.getOrderSn() == null || multOrderSn.equals(coupon.getOrderSn())) {
            final long previousCouponId = useDeliveryCouponId;
            final boolean previousSelect = isSelectDeliveryCoupon;
            isSelectDeliveryCoupon = coupon.getId() > 0;
            useDeliveryCouponId = coupon.getId();
            LoadingDialog.show(this);
            mViewModel.useDeliveryCoupon(coupon.getId(), new RecalculateSubscriber() {
                @Override
                public void onError(Throwable e) {
                    // The order shown still uses the previous voucher.
                    useDeliveryCouponId = previousCouponId;
                    isSelectDeliveryCoupon = previousSelect;
                    super.onError(e);
                }
            });
            return;
        }
        ConfirmOrder order = findOrder(coupon.getOrderSn());
        if (order == null) {
            return;
        }
        if (coupon.getId() > 0) {
            selectDeliveryCouponIdsMap.put(coupon.getOrderSn(), coupon.getId());
        } else {
            selectDeliveryCouponIdsMap.remove(coupon.getOrderSn());
        }
        LoadingDialog.show(this);
        mViewModel.couponCalOrderAmountMult(COUPON_TYPE_DELIVERY, coupon.getId(), order.getStoreId(),
                new RecalculateSubscriber());
    }

    private ConfirmOrder findOrder(String orderSn) {
        if (orderSn == null) {
            return null;
        }
        for (ConfirmOrder confirmOrder : mConfirmOrders) {
            if (orderSn.equals(confirmOrder.getOrderSn())) {
                return confirmOrder;
            }
        }
        return null;
    }

    /**
     * Shows the recalculated order, or the server's message.
     */
    private class RecalculateSubscriber extends ZSubscriber<GenerateOrderResponse> {
        @Override
        public void accept(GenerateOrderResponse response) {
            LoadingDialog.dismiss(CreateOrderNewActivity.this);
            if (response != null) {
                populateData(response);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoadingDialog.dismiss(CreateOrderNewActivity.this);
            ToastUtil.showLongToast(e.getMessage());
        }
    }

    /**
     * Shows the chosen pay method on the pay type row.
     */
    void setPayTypeView() {
        if (payMethod == PAY_WECHAT) {
            payTypeView.setText(R.string.wx_pay);
        } else if (payMethod == PAY_OFFLINE) {
            payTypeView.setText(R.string.offline_pay);
        } else {
            payTypeView.setText(R.string.select_pay_type);
        }
    }

    /**
     * Places the order with the chosen address, pay method and vouchers. WeChat orders go on to
     * the WeChat payment; offline orders open the order-placed page at once.
     */
    void submitOrder() {
        AddressInfo addressInfo = orderAddressView.getAddressInfo();
        if (addressInfo == null || orderAddressView.isEmpty()) {
            Toast.makeText(this, R.string.please_select_address, Toast.LENGTH_LONG).show();
            return;
        }
        if (mGenerateOrderResponse == null) {
            return;
        }
        if (payMethod != PAY_OFFLINE && payMethod != PAY_WECHAT) {
            Toast.makeText(this, R.string.select_pay_type, Toast.LENGTH_LONG).show();
            return;
        }
        LoadingDialog.show(this);
        HttpMethods.getInstance().createMultOrder(mGenerateOrderResponse, addressInfo, payMethod, useDeliveryCouponId,
                new ZSubscriber<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) {
                        LoadingDialog.dismiss(CreateOrderNewActivity.this);
                        mCreatedOrder = response;
                        // The ordered goods leave the cart; every order list reloads.
                        DataStore.getInstance().requestTakeAwayServerCart(null);
                        LiveEventBus.get("order_success", String.class).post("");
                        LiveEventBus.get("cart_refresh").post("");
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                        if (payMethod == PAY_WECHAT && !TextUtils.isEmpty(response.getPayInfo())) {
                            payWechat(response);
                        } else {
                            toOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(CreateOrderNewActivity.this);
                        ToastUtil.showLongToast(getString(R.string.create_order_fail, e.getMessage()));
                    }
                });
    }

    /**
     * Sends the WeChat pay request; the result comes back through WXPayEntryActivity. Without
     * WeChat the unpaid order opens in its detail page.
     */
    private void payWechat(CreateOrderResponse response) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showLongToast(getString(R.string.install_wx));
            OrderDetailActivity.start(this, response.getOrderId());
            finish();
            return;
        }
        WXPayInfo info = new Gson().fromJson(response.getPayInfo(), WXPayInfo.class);
        PayReq request = new PayReq();
        request.appId = ShareUtils.getInstance().APP_ID;
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.sign = info.getSign();
        api.sendReq(request);
    }

    private void toOrderSuccess() {
        long orderId = mCreatedOrder != null && mCreatedOrder.getOrderId() > 0
                ? mCreatedOrder.getOrderId() : mGenerateOrderResponse.getMultOrderId();
        CreateOrderSuccessActivity.start(this, orderId);
        finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
