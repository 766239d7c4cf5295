/*
 * Runs the last step of a group-buy purchase. The user picks a quantity, a pay method and a
 * contact phone, plus an address when the service type needs one, and the screen then creates the
 * order on the server. start() packs the item details, the chosen time slot and the earlier
 * confirm response as extras. initView reads them back and subscribes to the pay result events,
 * and initData fills the views and wires the quantity stepper and the address picker. A submit tap
 * passes through submitOrder's checks into requestData, which either hands a payment request to
 * WeChat or opens the order detail directly. mAmount, payType, addressInfo and
 * mCreateOrderResponse are the state these steps share.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderDialog;
import com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderHintDialog;
import com.dorrovik.mall.groupbuy.dialog.SelectPayTypeDialog;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.TimeRelVOSDTO;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.view.TextViewDrawable;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.me.MyAddressActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ApiException;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.utils.validator.ValiToPhoneUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DBSubmitOrderActivity extends GBToolBarActivity {
    /**
     * Minimum gap in milliseconds between two accepted submit taps: a tap 600 ms after the last
     * accepted one is dropped, while one at 1000 ms or later goes through.
     */
    public static final long TIME_INTERVAL = 1000L;
    @BindView(R.id.tvWxPayMethod)
    TextView tvWxPayMethod;
    @BindView(R.id.iv_decrease)
    TextView iv_decrease;
    @BindView(R.id.iv_increase)
    TextView iv_increase;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_submitOrder)
    TextView tv_submitOrder;
    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.ivGoodPic)
    ShapeableImageView ivGoodPic;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvGoodDes)
    TextView tvGoodDes;
    @BindView(R.id.tvGoodPrice)
    PriceView tvGoodPrice;
    @BindView(R.id.tvGoodQuantity)
    TextView tvGoodQuantity;
    @BindView(R.id.tvSubPrice)
    PriceView tvSubPrice;
    @BindView(R.id.tvTotalPrice)
    PriceView tvTotalPrice;
    @BindView(R.id.tvPayDes1)
    TextViewDrawable tvPayDes1;
    @BindView(R.id.tvPayDes2)
    TextViewDrawable tvPayDes2;
    @BindView(R.id.tvPayDes3)
    TextViewDrawable tvPayDes3;
    @BindView(R.id.clPhoneLayout)
    ConstraintLayout clPhoneLayout;
    @BindView(R.id.tvPhoneNum)
    EditText tvPhoneNum;
    @BindView(R.id.tv_change_phone)
    TextView tv_change_phone;
    /**
     * Filled from intent extras in initView and null if an extra was absent, which is why most
     * methods check them before use.
     */
    GBDetails dbDetails;
    private ConfirmOrderResponse confirmOrderResponse;
    TimeRelVOSDTO selectedDate;
    /**
     * Quantity being ordered. It starts at 1, the stepper handlers move it, it multiplies the unit
     * price in the totals and it is sent as the amount in dBCreateOrder.
     */
    int mAmount = 1;
    /**
     * Time of the last submit tap that got through; starting at 0 lets the first tap always pass.
     */
    private long mLastClickTime = 0L;
    /**
     * Either "3" (WeChat Pay) or "4" (offline). It stays null until initData finds pay types on
     * the group buy or the user picks one, and submitOrder does nothing while it is null.
     */
    String payType;
    /**
     * Set only when the server returns a created order; the pay success and cancel handlers open
     * the order detail only once this exists.
     */
    CreateOrderResponse mCreateOrderResponse;
    @BindView(R.id.cl_address)
    ConstraintLayout cl_address;
    @BindView(R.id.cl_addressInfo)
    ConstraintLayout cl_addressInfo;
    @BindView(R.id.tv_bookTime)
    TextView tv_bookTime;
    @BindView(R.id.tv_namePhone)
    TextView tv_namePhone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_addressTip)
    TextView tv_addressTip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_tip1)
    ImageView iv_tip1;
    /**
     * Built on first use in selectPayType and reused afterwards, so its listener is attached once.
     */
    private SelectPayTypeDialog mSelectPayTypeDialog;
    private ActivityResultLauncher<Intent> addressLauncher;
    /**
     * Address returned by the picker, null until one is chosen. Service type 2 requires it, and
     * its id goes to the server as 0 when it is absent.
     */
    private AddressInfo addressInfo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_db_submit_order;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context. The three
     * extra keys must match the ones initView reads back.
     */
    public static void start(Context context, GBDetails dbDetails, TimeRelVOSDTO time, ConfirmOrderResponse response) {
        Intent intent = new Intent(context, DBSubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", dbDetails);
        intent.putExtra("time", time);
        intent.putExtra("response", response);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(R.string.submit_order);
        dbDetails = (GBDetails) getIntent().getSerializableExtra("data");
        selectedDate = (TimeRelVOSDTO) getIntent().getSerializableExtra("time");
        confirmOrderResponse = (ConfirmOrderResponse) getIntent().getSerializableExtra("response");
        // Payment success: opens the detail of the order created here and posts ORDER_REFRESH so
        // listeners reload, but only when an order exists; the screen closes either way.
        LiveEventBus.get("event_gb_pay_success").observe(this, new Observer() {
            @Override
            public void onChanged(Object msgInfo) {
                if (confirmOrderResponse != null && mCreateOrderResponse != null) {
                    DBSubscriberDetailActivity.start(DBSubmitOrderActivity.this, mCreateOrderResponse.getOrderId(), 1);
                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                }
                finish();
            }
        });
        // Payment cancel is routed to notPayCancel, which runs only when the confirm response was
        // delivered.
        LiveEventBus.get("event_gb_pay_cancel").observe(this, new Observer() {
            @Override
            public void onChanged(Object msgInfo) {
                if (confirmOrderResponse != null) {
                    notPayCancel(confirmOrderResponse.getOrderSn());
                }
            }
        });
    }

    /**
     * A cancelled payment still leaves a created order, so the user is shown its detail (still
     * unpaid) before this screen closes.
     */
    private void notPayCancel(String subOrderId) {
        if (mCreateOrderResponse != null) {
            DBSubscriberDetailActivity.start(this, mCreateOrderResponse.getOrderId(), 1);
            LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
        }
        finish();
    }

    @Override
    public void initData() {
        // The confirm response supplies the offline-pay tip text, the booking date and a default
        // contact phone.
        if (confirmOrderResponse != null) {
            tv_tip.setText(confirmOrderResponse.getSubmitOrderConfirmInfo());
            tv_bookTime.setText(confirmOrderResponse.getPurchaseDate());
            tvPhoneNum.setText(confirmOrderResponse.getPhoneNum());
        }
        if (selectedDate != null) {
            // Limit type 2 shows a purchase limit next to the quantity label. With a limit of 5:
            // bought 5 or more greys the submit button and shows the per-person limit, bought 2
            // shows 3 left, and bought 0 shows the plain limit of 5.
            if (selectedDate.getLimitType() == 2) {
                if (selectedDate.getBuyedCount() > 0 && selectedDate.getBuyedCount() >= selectedDate.getLimitNum()) {
                    tv_submitOrder.setBackgroundResource(R.drawable.bg_solod_grey_r45);
                    tvGoodQuantity.setText(getString(R.string.quantity) + "(" + getString(R.string.limit_per_person, selectedDate.getLimitNum()) + ")");
                } else if (selectedDate.getBuyedCount() > 0 && selectedDate.getBuyedCount() < selectedDate.getLimitNum()) {
                    int limitNum = selectedDate.getLimitNum() - selectedDate.getBuyedCount();
                    tvGoodQuantity.setText(getString(R.string.quantity) + "(" + getString(R.string.purchase_limit_before, limitNum) + ")");
                } else {
                    tvGoodQuantity.setText(getString(R.string.quantity) + "(" + getString(R.string.purchase_limit, selectedDate.getLimitNum()) + ")");
                }
            } else {
                tvGoodQuantity.setText(getString(R.string.quantity));
            }
        }
        if (dbDetails != null) {
            if (dbDetails.getImages() != null && dbDetails.getImages().size() > 0) {
                // Uses only the first image, with a query asking the image host for a 120 by 120
                // resized copy, and falls back to the default drawable on error.
                GlideManager.displayImageCache(ivGoodPic, dbDetails.getImages().get(0).getImageUrl() + "?x-oss-process=image/resize,h_120,w_120", new RequestOptions().error(R.drawable.ic_default_img));
            }
            if (dbDetails.getGroupBuy() != null) {
                // Service type 1 asks only for a phone; any other type shows the address row
                // instead.
                if (dbDetails.getGroupBuy().getServeType() == 1) {
                    cl_address.setVisibility(View.GONE);
                    clPhoneLayout.setVisibility(View.VISIBLE);
                } else {
                    cl_address.setVisibility(View.VISIBLE);
                    clPhoneLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dbDetails.getGroupBuy().getGroupBuyName())) {
                    tvGoodName.setText(dbDetails.getGroupBuy().getGroupBuyName());
                }
                if (!TextUtils.isEmpty(dbDetails.getGroupBuy().getUseDate())) {
                    tvGoodDes.setText(dbDetails.getGroupBuy().getUseDate());
                }
                // The unit price comes from the chosen time slot rather than from the group buy,
                // and the totals below use the same value.
                tvGoodPrice.setPrice(selectedDate.getPrice());
                // Each note row is hidden when its server text is empty. The text is still set in
                // every case and is rendered as HTML after a localized label.
                tvPayDes1.setVisibility(TextUtils.isEmpty(dbDetails.getGroupBuy().getOrderMessage()) ? View.GONE : View.VISIBLE);
                tvPayDes2.setVisibility(TextUtils.isEmpty(dbDetails.getGroupBuy().getRuleTip()) ? View.GONE : View.VISIBLE);
                tvPayDes3.setVisibility(TextUtils.isEmpty(dbDetails.getGroupBuy().getCozyTip()) ? View.GONE : View.VISIBLE);
                tvPayDes1.setText(Html.fromHtml(getString(R.string.booking_information) + "：" + dbDetails.getGroupBuy().getOrderMessage()));
                tvPayDes2.setText(Html.fromHtml(getString(R.string.rule_reminder) + "：" + dbDetails.getGroupBuy().getRuleTip()));
                tvPayDes3.setText(Html.fromHtml(getString(R.string.tips) + "：" + dbDetails.getGroupBuy().getCozyTip()));
            }
            // Wires the stepper only after the header views are filled, and its initial setText
            // produces the first totals.
            initCalculateView();
            if (dbDetails.getGroupBuy() != null && !TextUtils.isEmpty(dbDetails.getGroupBuy().getPayType())) {
                // A pay type string containing "3" defaults to WeChat Pay with the offline tip
                // hidden: "3,4" gives "3". Otherwise it defaults to "4" with the tip shown.
                if (dbDetails.getGroupBuy().getPayType().contains("3")) {
                    payType = "3";
                    tvWxPayMethod.setText(R.string.wx_pay);
                    tv_tip.setVisibility(View.GONE);
                    iv_tip1.setVisibility(View.GONE);
                } else {
                    payType = "4";
                    tvWxPayMethod.setText(R.string.offline_pay);
                    tv_tip.setVisibility(View.VISIBLE);
                    iv_tip1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Registers the address launcher, and selectAddress does nothing until this has run.
        setAddress();
    }

    /**
     * Sets up the quantity stepper. The activated state of the increase button shows whether one
     * more unit would pass both the per-person limit and the stock checks in GBDetails.
     */
    private void initCalculateView() {
        if (dbDetails.getGroupBuy() != null) {
            iv_increase.setActivated(dbDetails.isLimitEnableDB(selectedDate, mAmount) && dbDetails.isStockEnableDB(selectedDate, mAmount));
            iv_increase.setOnClickListener(new OnLoginClickListener() {
                @Override
                public void doClick(View view) {
                    // All the checks below run only when ClickUtils.isFastClick returns true; the
                    // decrease-icon update after this block runs on every tap.
                    if (ClickUtils.isFastClick()) {
                        // The quantity is raised first and then tested. Each check that fails
                        // lowers it again and explains why in a ConfirmGroupOrderDialog.
                        mAmount++;
                        if (dbDetails.isLimitEnableDB(selectedDate, mAmount)) {
                            iv_increase.setActivated(true);
                        } else if (dbDetails.isLimitEqualDB(selectedDate, mAmount)) {
                            iv_increase.setActivated(false);
                        } else {
                            mAmount--;
                            iv_increase.setActivated(false);
                            ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(DBSubmitOrderActivity.this, R.layout.dialog_confirm_group_order);
                            if (selectedDate.getBuyedCount() > 0) {
                                // The second sentence gives the units still allowed, the limit
                                // minus what was already bought: a limit of 5 with 2 bought says
                                // 3.
                                dialog.setData(getString(R.string.tips), getString(R.string.group_order_limit_tip_not_to_buy, selectedDate.getLimitNum()) + "，" + getString(R.string.group_order_limit_tip_have_to_buy, +selectedDate.getLimitNum() - selectedDate.getBuyedCount()));
                            } else {
                                dialog.setData(getString(R.string.tips), getString(R.string.group_order_limit_tip_not_to_buy, selectedDate.getLimitNum()));
                            }
                            dialog.show();
                        }
                        // The stock check runs after the limit check and overwrites the button
                        // state, so the limit is consulted again here to keep the button off when
                        // either check blocks.
                        if (dbDetails.isStockEnableDB(selectedDate, mAmount)) {
                            if (!dbDetails.isLimitEnableDB(selectedDate, mAmount)) {
                                iv_increase.setActivated(false);
                            } else {
                                iv_increase.setActivated(true);
                            }
                        } else {
                            if (dbDetails.isStockEqualDB(selectedDate, mAmount)) {
                                iv_increase.setActivated(false);
                            } else {
                                mAmount--;
                                iv_increase.setActivated(false);
                                ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(DBSubmitOrderActivity.this, R.layout.dialog_confirm_group_order);
                                dialog.setData(getString(R.string.tips), getString(R.string.group_order_stock_tip, selectedDate.getStock()));
                                dialog.show();
                            }
                        }
                        // A final overall cap, applied after the limit and stock checks, which can
                        // lower the amount one more time.
                        if (dbDetails.isMaxBuyNub(mAmount)) {
                            mAmount--;
                            iv_increase.setActivated(false);
                            ConfirmGroupOrderDialog dialog = new ConfirmGroupOrderDialog(DBSubmitOrderActivity.this, R.layout.dialog_confirm_group_order);
                            dialog.setData(getString(R.string.tips), getString(R.string.group_order_max_num_tip));
                            dialog.show();
                        }
                        // Setting the text fires the TextWatcher below, which recomputes the
                        // totals from mAmount.
                        tv_amount.setText(String.valueOf(mAmount));
                    }
                    if (mAmount > 1) {
                        iv_decrease.setBackground(getResources().getDrawable(R.drawable.ic_decrease));
                    }
                }
            });
            iv_decrease.setOnClickListener(new OnLoginClickListener() {
                @Override
                public void doClick(View view) {
                    if (ClickUtils.isFastClick()) {
                        mAmount--;
                        // The button state is recomputed for the lowered amount before the amount
                        // is clamped to 1.
                        iv_increase.setActivated(dbDetails.isLimitEnableDB(selectedDate, mAmount) && dbDetails.isStockEnableDB(selectedDate, mAmount));
                        if (mAmount <= 1) {
                            mAmount = 1;
                            iv_decrease.setBackground(getResources().getDrawable(R.drawable.ic_decrease_unable));
                        } else {
                            iv_decrease.setBackground(getResources().getDrawable(R.drawable.ic_decrease));
                        }
                        tv_amount.setText(String.valueOf(mAmount));
                    }
                }
            });
            // Totals track tv_amount changes. Subtotal and total are both mAmount times the slot
            // price, so 3 units at 25 show 75 in each.
            tv_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dbDetails != null && dbDetails.getGroupBuy() != null) {
                        tvSubPrice.setPrice(mAmount * selectedDate.getPrice());
                        tvTotalPrice.setPrice(mAmount * selectedDate.getPrice());
                    }
                }
            });
            // The watcher is attached before this call, so the first totals are shown as soon as
            // the stepper is set up.
            tv_amount.setText(String.valueOf(mAmount));
        }
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Click dispatch for the four views bound through ButterKnife.
     */
    @OnClick({R.id.ClPayMethod, R.id.tv_change_phone, R.id.tv_submitOrder, R.id.cl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ClPayMethod:
                // The pay method picker opens only when the group buy lists pay types.
                if (dbDetails != null && !TextUtils.isEmpty(dbDetails.getGroupBuy().getPayType())) {
                    selectPayType();
                }
                break;
            case R.id.tv_change_phone:
                // Turns the phone field into an editable field with the cursor at the end.
                tv_change_phone.setVisibility(View.GONE);
                tvPhoneNum.setFocusableInTouchMode(true);
                tvPhoneNum.setFocusable(true);
                tvPhoneNum.setSelection(tvPhoneNum.getText().length());
                // Focus and the keyboard are posted 100 ms later so they run after this click has
                // been handled; the flag value 1 is SHOW_IMPLICIT.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvPhoneNum.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(tvPhoneNum, 1);
                    }
                }, 100);
                break;
            case R.id.cl_address:
                selectAddress();
                break;
            case R.id.tv_submitOrder:
                // ignore repeated taps within TIME_INTERVAL
                long currentTimeMillis = System.currentTimeMillis();
                // The time is recorded only for accepted taps, so a steady stream of quick taps
                // keeps being dropped until a full interval passes.
                if (currentTimeMillis - mLastClickTime >= TIME_INTERVAL) {
                    submitOrder();
                    mLastClickTime = currentTimeMillis;
                }
                break;
        }
    }

    /**
     * Each time the dialog opens it receives the allowed types and the current choice, and its
     * listener applies the same view changes initData makes for the default.
     */
    private void selectPayType() {
        if (mSelectPayTypeDialog == null) {
            mSelectPayTypeDialog = new SelectPayTypeDialog(this);
            mSelectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                @Override
                public void onSelect(String type) {
                    payType = type;
                    // Any type other than "3" is treated as offline pay.
                    if (type.equals("3")) {
                        tvWxPayMethod.setText(R.string.wx_pay);
                        tv_tip.setVisibility(View.GONE);
                        iv_tip1.setVisibility(View.GONE);
                    } else {
                        tvWxPayMethod.setText(R.string.offline_pay);
                        tv_tip.setVisibility(View.VISIBLE);
                        iv_tip1.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        mSelectPayTypeDialog.setDatas(dbDetails.getGroupBuy().getPayType(), payType);
        mSelectPayTypeDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks run in order and stop at the first failure. Missing extras or pay type return
     * silently, while a closed store (status 0), a zero quantity, or service type 2 without an
     * address each show a message.
     */
    private void submitOrder() {
        if (dbDetails == null) return;
        if (selectedDate == null) return;
        if (confirmOrderResponse == null) return;
        if (payType == null) return;
        if (dbDetails.getStoreStatus() == 0) {
            ToastUtils.showToast(R.string.store_closed_ing);
            return;
        }
        if (mAmount <= 0) {
            ToastUtil.showLongToast(getString(R.string.quantity_cannot_be_zero));
            return;
        }
        if (dbDetails.getGroupBuy().getServeType() == 2 && addressInfo == null) {
            ToastUtil.showLongToast(getString(R.string.select_home_service_address));
            return;
        }
        // The phone must be non-empty and pass isPhoneNumCnOrUae for every service type; for
        // address orders it is usually filled from the chosen address.
        if (!TextUtils.isEmpty(tvPhoneNum.getText().toString()) && ValiToPhoneUtils.isPhoneNumCnOrUae(tvPhoneNum.getText().toString())) {
            // Offline orders need an extra confirmation that shows the confirm response text, and
            // only its OK button sends the request.
            if (payType.equals("4")) {
                ConfirmGroupOrderHintDialog dialog = new ConfirmGroupOrderHintDialog(DBSubmitOrderActivity.this, R.layout.dialog_db_submit_order_hint);
                dialog.setData(getString(R.string.tips), confirmOrderResponse.getSubmitOrderConfirmInfo());
                dialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            requestData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            } else {
                requestData();
            }
        } else {
            Toast.makeText(this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates the order and starts payment. Opening a loading dialog before the call and
     * dismissing it in both callbacks keeps it from staying on screen.
     */
    private void requestData() {
        IWXAPI api = WXAPIFactory.createWXAPI(DBSubmitOrderActivity.this, ShareUtils.getInstance().APP_ID, false);
        // WeChat Pay is blocked when the WeChat app is missing; offline pay skips this check.
        if (payType.equals("3") && !api.isWXAppInstalled()) {
            ToastUtil.showLongToast(getString(R.string.install_wx));
            return;
        }
        LoadingDialog.show(this);
        // Sends the confirm order serial, the quantity, the address id (0 when there is none), the
        // pay type and the phone as currently typed.
        GBHttpMethods.getInstance().dBCreateOrder(confirmOrderResponse.getOrderSn(), mAmount, addressInfo == null ? 0 : addressInfo.getAddressId(), payType, tvPhoneNum.getText().toString(), new ZSubscriber<CreateOrderResponse>() {
            @Override
            public void accept(CreateOrderResponse createOrderResponse) throws Throwable {

                if (createOrderResponse != null) {
                    // Stored so the pay success and cancel events observed in initView can open
                    // this order's detail.
                    mCreateOrderResponse = createOrderResponse;
                    if (payType.equals("3")) {
                        // The server's payInfo JSON is parsed and copied into a WeChat PayReq,
                        // whose packageValue is the fixed "Sign=WXPay" used for app payment. The
                        // outcome comes back later through the pay events.
                        WXPayInfo wxPayInfo = new Gson().fromJson(createOrderResponse.getPayInfo(), WXPayInfo.class);
                        PayReq request = new PayReq();
                        request.appId = ShareUtils.getInstance().APP_ID;
                        request.partnerId = wxPayInfo.getPartnerid();
                        request.prepayId = wxPayInfo.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wxPayInfo.getNoncestr();
                        request.timeStamp = wxPayInfo.getTimestamp();
                        request.sign = wxPayInfo.getSign();
                        api.sendReq(request);
                    } else if (payType.equals("4")) {
                        // Offline orders have no payment step, so the order detail opens right
                        // away, order lists are told to refresh and this screen closes.
                        DBSubscriberDetailActivity.start(DBSubmitOrderActivity.this, createOrderResponse.getOrderId(), 1);
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                        finish();
                    }
                }
                // Dismissed even when the response is null, in which case nothing else happens.
                LoadingDialog.dismissed();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    // Error code 10001 shows the server message in its own dialog; every other
                    // error, including non-API ones, falls back to ZSubscriber's default handling.
                    if (((ApiException) e).getErrorCode() == 10001) {
                        CommTipDialog dialog = new CommTipDialog(DBSubmitOrderActivity.this, R.layout.dialog_gb_submit_order);
                        dialog.setCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setContent(e.getMessage());
                        dialog.show();
                    } else
                        super.onError(e);
                } else {
                    super.onError(e);
                }
                LoadingDialog.dismissed();
            }
        });
    }

    /**
     * Passes the current address id so the picker can mark it, and the isSelect flag so it returns
     * a choice through the launcher.
     */
    private void selectAddress() {
        if (addressLauncher != null) {
            Intent intent = new Intent(this, MyAddressActivity.class);
            if (addressInfo != null) {
                intent.putExtra("currentUseAddressId", addressInfo.getAddressId());
            }
            intent.putExtra("isSelect", true);
            addressLauncher.launch(intent);
        }
    }

    /**
     * Builds the address line from the detail address, then the supplement and the Makani number
     * when present, joined by spaces: "Tower 3", empty and "12345" give "Tower 3 12345".
     */
    private void setAddress() {
        addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A result with no data intent leaves the earlier selection and views as they were.
            if (data != null) {
                addressInfo = (AddressInfo) data.getSerializableExtra("address_info");
                if (addressInfo != null) {
                    tv_addressTip.setVisibility(View.GONE);
                    cl_addressInfo.setVisibility(View.VISIBLE);
                    StringBuilder address = new StringBuilder();
                    address.append(addressInfo.getDetailAddress());
                    if (!TextUtils.isEmpty(addressInfo.getEnAddressDetailSupply())) {
                        address.append(" ");
                        address.append(addressInfo.getEnAddressDetailSupply());
                    }
                    if (!TextUtils.isEmpty(addressInfo.getMakaniNo())) {
                        address.append(" ");
                        address.append(addressInfo.getMakaniNo());
                    }
                    tv_address.setText(address.toString());
                    tv_namePhone.setText(addressInfo.getContact() + " " + addressInfo.getPhoneNum());
                    // The chosen address's phone replaces the contact phone, so that is the number
                    // submitted unless the user edits it afterwards.
                    tvPhoneNum.setText(addressInfo.getPhoneNum());
                }
            }
        });
    }
}
