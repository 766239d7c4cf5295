/*
 * Drives the group-buy order submission screen: it shows the deal passed in the launching intent,
 * lets the buyer change quantity, phone number and pay type, then creates the order and either
 * hands a payment request to the WeChat app or goes straight to the success screen. initView reads
 * the intent extras and subscribes to the pay success and cancel events, and initData then fills
 * the views and wires the quantity and confirm controls. The listeners and dialogs all share the
 * mAmount and payType fields, and pay() reads both when it sends the order. The outcome of a
 * WeChat payment comes back through the two bus events, which close this screen.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderDialog;
import com.dorrovik.mall.groupbuy.dialog.SelectPayTypeDialog;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.view.TextViewDrawable;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.utils.validator.ValiToPhoneUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GBSubmitOrderActivity extends GBToolBarActivity implements View.OnClickListener {

    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.tvPhoneNum)
    EditText tvPhoneNum;
    @BindView(R.id.ivGoodPic)
    ShapeableImageView ivGoodPic;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvGoodDes)
    TextView tvGoodDes;
    @BindView(R.id.tvGoodPrice)
    PriceView tvGoodPrice;
    @BindView(R.id.tvPayDes1)
    TextViewDrawable tvPayDes1;
    @BindView(R.id.tvPayDes2)
    TextViewDrawable tvPayDes2;
    @BindView(R.id.tvPayDes3)
    TextViewDrawable tvPayDes3;
    @BindView(R.id.tvWxPayMethod)
    TextView tvWxPayMethod;
    @BindView(R.id.iv_increase)
    TextView iv_increase;
    @BindView(R.id.iv_decrease)
    TextView iv_decrease;
    @BindView(R.id.tv_change_phone)
    TextView tv_change_phone;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tvPayConfirm)
    TextView tvPayConfirm;
    @BindView(R.id.tvSubPrice)
    PriceView tvSubPrice;
    @BindView(R.id.tvTotalPrice)
    PriceView tvTotalPrice;
    GBDetails gbDetails;
    /**
     * Quantity being ordered; it starts at 1, the quantity listeners keep it at 1 or more, and it
     * is multiplied by the unit price for both totals.
     */
    int mAmount = 1;
    /**
     * Set in initData from the deal's pay types or by the pay type dialog. It stays null when the
     * deal lists none, and pay() then does nothing.
     */
    String payType;
    /**
     * Set only after the server has created the order; notPayCancel needs it to open that order's
     * detail page.
     */
    private CreateOrderResponse mCreateOrderResponse;
    private ConfirmOrderResponse confirmOrderResponse;
    private SelectPayTypeDialog mSelectPayTypeDialog;
    /**
     * Minimum gap in milliseconds between two accepted taps on the confirm button, measured
     * against mLastClickTime.
     */
    public static final long TIME_INTERVAL = 1000;
    long mLastClickTime = 0;

    @Override
    public void initView() {
        setTitle(R.string.submit_order);
        // Both extras are put in under these same keys by the static startActivity helper.
        gbDetails = (GBDetails) getIntent().getSerializableExtra("data");
        confirmOrderResponse = (ConfirmOrderResponse) getIntent().getSerializableExtra("response");
        // The observer is tied to this activity's lifecycle, so it stops receiving once the screen
        // is destroyed. On success it opens the success screen with the order number and posts
        // ORDER_REFRESH so other order screens can reload. It finishes the activity in every case.
        LiveEventBus.get("event_gb_pay_success").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (confirmOrderResponse != null) {
                    Intent intent = new Intent(GBSubmitOrderActivity.this, GBPaymentSuccessfulActivity.class);
                    intent.putExtra("orderSn", confirmOrderResponse.getOrderSn());
                    GBSubmitOrderActivity.this.startActivity(intent);
                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                }
                finish();
            }
        });

        // On a cancelled payment the user is sent to the created order's detail page by
        // notPayCancel rather than left on this screen.
        LiveEventBus.get("event_gb_pay_cancel").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (confirmOrderResponse != null) {
                    notPayCancel(confirmOrderResponse.getOrderSn());
                }
            }
        });
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_submit_order_layout;
    }

    @Override
    public void initData() {
        // The phone field is prefilled by plain concatenation of area code and number with no
        // separator. For example, area code 971 and number 501234567 give "971501234567".
        if (!TextUtils.isEmpty(DataStore.getInstance().getMe().getPhoneNum())) {
            tvPhoneNum.setText(DataStore.getInstance().getMe().getAreaCode() + DataStore.getInstance().getMe().getPhoneNum());
        }

        if (gbDetails != null) {
            if (gbDetails.getImages() != null && gbDetails.getImages().size() > 0) {
                // The OSS query suffix asks the image server for a 120 by 120 resized copy of the
                // first image only.
                GlideManager.displayImageCache(ivGoodPic, gbDetails.getImages().get(0).getImageUrl() + "?x-oss-process=image/resize,h_120,w_120", new RequestOptions().error(R.drawable.ic_default_img));
            }
            if (gbDetails.getGroupBuy() != null) {
                if (!TextUtils.isEmpty(gbDetails.getGroupBuy().getGroupBuyName()))
                    tvGoodName.setText(gbDetails.getGroupBuy().getGroupBuyName());
                if (!TextUtils.isEmpty(gbDetails.getGroupBuy().getUseDate()))
                    tvGoodDes.setText(gbDetails.getGroupBuy().getUseDate());
                tvGoodPrice.setPrice(gbDetails.getGroupBuy().getPrice());
                // Each rule line is hidden when its source text is empty. Its text is still set
                // below, as the label, a full-width colon and the value, parsed as HTML.
                tvPayDes1.setVisibility(TextUtils.isEmpty(gbDetails.getGroupBuy().getOrderMessage()) ? View.GONE : View.VISIBLE);
                tvPayDes2.setVisibility(TextUtils.isEmpty(gbDetails.getRefundRule()) ? View.GONE : View.VISIBLE);
                tvPayDes3.setVisibility(TextUtils.isEmpty(gbDetails.getGroupBuy().getRuleTip()) ? View.GONE : View.VISIBLE);
                tvPayDes1.setText(Html.fromHtml(getString(R.string.time_of_appointment) + "：" + gbDetails.getGroupBuy().getOrderMessage()));
                tvPayDes2.setText(Html.fromHtml(getString(R.string.refund_rules_title) + "：" + gbDetails.getRefundRule()));
                tvPayDes3.setText(Html.fromHtml(getString(R.string.rule_reminder) + "：" + gbDetails.getGroupBuy().getRuleTip()));
            }

            // Runs before the confirm listener is attached, so the quantity and totals are already
            // on screen when the user can tap confirm.
            initCalculateView();

            tvPayConfirm.setOnClickListener(new PayConfirmListener(this));

            // Default pay type: "3" if the deal's pay type string contains "3" anywhere, for
            // example "3,4" gives "3", otherwise "4". The user can change it later through
            // selectPayType.
            if (!TextUtils.isEmpty(gbDetails.getGroupBuy().getPayType())) {
                if (gbDetails.getGroupBuy().getPayType().contains("3")) {
                    payType = "3";
                    tvWxPayMethod.setText(R.string.wx_pay);
                } else {
                    payType = "4";
                    tvWxPayMethod.setText(R.string.offline_pay);
                }
            }
        }
    }

    private void initCalculateView() {
        if (gbDetails != null) {
            // The increase button's activated state reflects whether the current quantity still
            // passes the deal's isLimitEnable check.
            iv_increase.setActivated(gbDetails.isLimitEnable(mAmount));
            iv_increase.setOnClickListener(new IncreaseListener(this));
            iv_decrease.setOnClickListener(new OnLoginClickListener() {
                @Override
                public void doClick(View view) {
                    // The decrement goes ahead only when ClickUtils.isFastClick() returns true,
                    // the same test the increase listener uses.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    mAmount--;
                    iv_increase.setActivated(gbDetails.isLimitEnable(mAmount));
                    // Clamps the quantity at 1 and swaps in the disabled decrease drawable. From 2
                    // a tap gives 1 with the disabled look. At 1 the decrement gives 0, which is
                    // reset to 1.
                    if (mAmount <= 1) {
                        mAmount = 1;
                        iv_decrease.setBackground(getResources().getDrawable(R.drawable.ic_decrease_unable));
                    } else {
                        iv_decrease.setBackground(getResources().getDrawable(R.drawable.ic_decrease));
                    }
                    tv_amount.setText(String.valueOf(mAmount));
                }
            });
            // Prices are recomputed from mAmount, not from the edited text, whenever tv_amount
            // changes. Every quantity change therefore has to go through tv_amount.setText.
            tv_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (gbDetails != null && gbDetails.getGroupBuy() != null) {
                        // Subtotal and total are both quantity times unit price. For example, 3 at
                        // 25 gives 75 for each.
                        tvSubPrice.setPrice(mAmount * gbDetails.getGroupBuy().getPrice());
                        tvTotalPrice.setPrice(mAmount * gbDetails.getGroupBuy().getPrice());
                    }
                }
            });
            // Setting the text after the watcher is attached fires it once, which fills in the
            // starting totals for quantity 1.
            tv_amount.setText(String.valueOf(mAmount));
        }
    }

    /**
     * Holds the activity in an explicit field and subclasses OnLoginClickListener, doing its work
     * in doClick. It raises the quantity by one and then runs the per-user limit, stock and
     * maximum checks in turn on the current value.
     */
    private static class IncreaseListener extends OnLoginClickListener {

        final GBSubmitOrderActivity orderActivity;

        IncreaseListener(GBSubmitOrderActivity activity) {
            super();
            orderActivity = activity;
        }

        @Override
        public void doClick(View view) {
            if (ClickUtils.isFastClick()) {
                orderActivity.mAmount++;
                // Per-user limit check. If the new quantity is neither within nor equal to the
                // limit, the step is undone and a dialog gives the limit. When the user has bought
                // before, it also gives the remainder: limit 5 with 2 bought shows 3.
                if (orderActivity.gbDetails.isLimitEnable(orderActivity.mAmount)) {
                    orderActivity.iv_increase.setActivated(true);
                } else if (orderActivity.gbDetails.isLimitEqual(orderActivity.mAmount)) {
                    orderActivity.iv_increase.setActivated(false);
                } else {
                    orderActivity.mAmount--;
                    orderActivity.iv_increase.setActivated(false);
                    ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(orderActivity, R.layout.dialog_confirm_group_order);
                    if (orderActivity.gbDetails.getUserBuyedCount() > 0) {
                        dialog.setData(orderActivity.getString(R.string.tips), orderActivity.getString(R.string.group_order_limit_tip_not_to_buy, orderActivity.gbDetails.getGroupBuy().getPerBuyLimit()) + "，" + orderActivity.getString(R.string.group_order_limit_tip_have_to_buy, orderActivity.gbDetails.getGroupBuy().getPerBuyLimit() - orderActivity.gbDetails.getUserBuyedCount()));
                    } else {
                        dialog.setData(orderActivity.getString(R.string.tips), orderActivity.getString(R.string.group_order_limit_tip_not_to_buy, orderActivity.gbDetails.getGroupBuy().getPerBuyLimit()));
                    }
                    dialog.show();
                }
                // Stock check on the quantity left by the limit check. Equal to stock leaves the
                // button inactive, and past stock undoes the step and shows a dialog with the
                // stock count.
                if (orderActivity.gbDetails.isStockEnable(orderActivity.mAmount)) {
                    if (!orderActivity.gbDetails.isLimitEnable(orderActivity.mAmount)) {
                        orderActivity.iv_increase.setActivated(false);
                    } else {
                        orderActivity.iv_increase.setActivated(true);
                    }
                } else if (orderActivity.gbDetails.isStockEqual(orderActivity.mAmount)) {
                    orderActivity.iv_increase.setActivated(false);
                } else {
                    orderActivity.mAmount--;
                    orderActivity.iv_increase.setActivated(false);
                    ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(orderActivity, R.layout.dialog_confirm_group_order);
                    dialog.setData(orderActivity.getString(R.string.tips), orderActivity.getString(R.string.group_order_stock_tip, orderActivity.gbDetails.getGroupBuy().getStock()));
                    dialog.show();
                }
                // A last check undoes the step and warns when isMaxBuyNub reports the quantity too
                // large.
                if (orderActivity.gbDetails.isMaxBuyNub(orderActivity.mAmount)) {
                    orderActivity.mAmount--;
                    orderActivity.iv_increase.setActivated(false);
                    ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(orderActivity, R.layout.dialog_confirm_group_order);
                    dialog.setData(orderActivity.getString(R.string.tips), orderActivity.getString(R.string.group_order_max_num_tip));
                    dialog.show();
                }
                // Writing the final value triggers the price watcher, so the totals follow
                // whatever the checks left.
                orderActivity.tv_amount.setText(String.valueOf(orderActivity.mAmount));
            }
            // Runs even when the tap was rejected by the fast-click test, and restores the enabled
            // decrease drawable once the quantity is above 1.
            if (orderActivity.mAmount > 1) {
                orderActivity.iv_decrease.setBackground(orderActivity.getResources().getDrawable(R.drawable.ic_decrease));
            }
        }
    }

    /**
     * Confirm button handler kept as a static class with an explicit activity reference. It drops
     * rapid repeat taps and, for pay type "3", asks the user to accept the refund rule before
     * paying.
     */
    private static class PayConfirmListener implements View.OnClickListener {

        final GBSubmitOrderActivity orderActivity;

        PayConfirmListener(GBSubmitOrderActivity activity) {
            orderActivity = activity;
        }

        @Override
        public void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore taps that come too soon after the previous one
            if (currentTimeMillis - orderActivity.mLastClickTime < TIME_INTERVAL) {
                return;
            }
            // Nothing is paid unless the deal carries a refund rule. When it does, pay type "3"
            // goes through the refund rule dialog and any other type pays at once.
            if (!TextUtils.isEmpty(orderActivity.gbDetails.getRefundRule())) {
                if ("3".equals(orderActivity.payType)) {
                    ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(orderActivity, R.layout.dialog_confirm_group_order);
                    dialog.setData(orderActivity.getString(R.string.tips), orderActivity.gbDetails.getRefundRule());
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderActivity.pay();
                        }
                    });
                    dialog.show();
                } else {
                    orderActivity.pay();
                }
            }
            // The time is stored for each tap that passes the interval check, whether or not a
            // payment started.
            orderActivity.mLastClickTime = currentTimeMillis;
        }
    }

    /**
     * Checks the inputs in order, stopping at the first failure: the deal is present, the quantity
     * is positive, a pay type is chosen, the WeChat app is installed when the type is "3", and the
     * phone field holds a number that ValiToPhoneUtils accepts. It then asks the server to create
     * the order from the confirmed order number. Any exception thrown in the body is caught and
     * printed.
     */
    final void pay() {
        try {
            // The WeChat API handle is created before the checks because both the install check
            // and the later sendReq use it.
            IWXAPI api = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
            if (gbDetails == null) {
                return;
            }
            if (mAmount <= 0) {
                ToastUtil.showLongToast(getString(R.string.quantity_cannot_be_zero));
                return;
            }

            // A deal that offers no pay type has nothing to pay with.
            if (TextUtils.isEmpty(payType)) {
                return;
            }
            if (payType.equals("3") && !api.isWXAppInstalled()) {
                ToastUtil.showLongToast(getString(R.string.install_wx));
                return;
            }

            if (TextUtils.isEmpty(tvPhoneNum.getText().toString()) || !ValiToPhoneUtils.isPhoneNumCnOrUae(tvPhoneNum.getText().toString())) {
                Toast.makeText(GBSubmitOrderActivity.this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
                return;
            }
            LoadingDialog.show(this);
            if (confirmOrderResponse != null) {
                LoadingDialog.show(this);
                // The request carries the order number from the confirm step, the chosen quantity,
                // the pay type and the phone text exactly as typed.
                GBHttpMethods.getInstance().groupBuyCreateOrder(confirmOrderResponse.getOrderSn(), mAmount, payType, tvPhoneNum.getText().toString(), new ZSubscriber<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) throws Throwable {
                        if (response != null) {
                            mCreateOrderResponse = response;
                            if (payType.equals("3")) {
                                Gson gson = new Gson();
                                // For type "3" the server's payInfo JSON is decoded into WXPayInfo
                                // and copied field by field into a WeChat PayReq. The package
                                // value is the fixed "Sign=WXPay". The result returns later
                                // through the pay success or cancel event.
                                WXPayInfo result = gson.fromJson(response.getPayInfo(), WXPayInfo.class);
                                PayReq request = new PayReq();
                                request.appId = ShareUtils.getInstance().APP_ID;
                                request.partnerId = result.getPartnerid();
                                request.prepayId = result.getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = result.getNoncestr();
                                request.timeStamp = result.getTimestamp();
                                request.sign = result.getSign();
                                api.sendReq(request);
                            } else if (payType.equals("4")) {
                                if (confirmOrderResponse != null) {
                                    Intent intent = new Intent(GBSubmitOrderActivity.this, GBPaymentSuccessfulActivity.class);
                                    intent.putExtra("orderSn", confirmOrderResponse.getOrderSn());
                                    GBSubmitOrderActivity.this.startActivity(intent);
                                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                                }
                                finish();
                            }
                        }
                        // The loading dialog is closed on both the success and the error path.
                        LoadingDialog.dismissed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialog.dismissed();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The orderSn argument is not read. Detail navigation depends only on mCreateOrderResponse,
     * and the screen finishes whether or not an order was created.
     */
    private void notPayCancel(String orderSn) {
        if (mCreateOrderResponse != null) {
            GBOrderDetailActivity.start(this, mCreateOrderResponse.getOrderId());
            LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
        }
        finish();
    }

    /**
     * Entry point that packs the deal and the confirm response under the "data" and "response"
     * keys that initView reads back.
     */
    public static void startActivity(Context context, GBDetails gbDetails, ConfirmOrderResponse response) {
        Intent intent = new Intent(context, GBSubmitOrderActivity.class);
        intent.putExtra("data", gbDetails);
        intent.putExtra("response", response);
        context.startActivity(intent);
    }

    /**
     * ButterKnife routes clicks on the pay method row and the change phone link here.
     */
    @OnClick({R.id.ClPayMethod, R.id.tv_change_phone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ClPayMethod:
                // The pay type picker opens only when the deal lists at least one pay type.
                if (gbDetails != null && !TextUtils.isEmpty(gbDetails.getGroupBuy().getPayType())) {
                    selectPayType();
                }
                break;
            case R.id.tv_change_phone:
                // Hides the link and makes the phone field editable with the cursor at the end.
                // After a 100 ms delay it requests focus and shows the soft keyboard.
                tv_change_phone.setVisibility(View.GONE);
                tvPhoneNum.setFocusableInTouchMode(true);
                tvPhoneNum.setFocusable(true);
                tvPhoneNum.setSelection(tvPhoneNum.getText().length());
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tvPhoneNum.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) GBSubmitOrderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(tvPhoneNum, 1);
                    }
                }, 100);
                break;
        }
    }

    /**
     * The dialog and its listener are built once and reused. Each opening passes the deal's pay
     * types and the current choice so the dialog can mark it.
     */
    private void selectPayType() {
        if (mSelectPayTypeDialog == null) {
            mSelectPayTypeDialog = new SelectPayTypeDialog(this);
            mSelectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                @Override
                public void onSelect(String type) {
                    payType = type;
                    // Choosing "3" shows the refund rule line and any other type hides it,
                    // matching the confirm step that shows the refund rule dialog only for "3".
                    if (type.equals("3")) {
                        tvWxPayMethod.setText(R.string.wx_pay);
                        tvPayDes2.setVisibility(View.VISIBLE);
                    } else {
                        tvWxPayMethod.setText(R.string.offline_pay);
                        tvPayDes2.setVisibility(View.GONE);
                    }
                }
            });
        }
        mSelectPayTypeDialog.setDatas(gbDetails.getGroupBuy().getPayType(), payType);
        mSelectPayTypeDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
