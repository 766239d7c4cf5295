/*
 * Renders one group-buy order's detail screen and handles the actions on it. The view model's
 * order-detail LiveData drives a single rendering pass that toggles panels and sets labels from
 * the order's status, pay type, cancel type and refund status. Three things trigger a fresh fetch
 * by the order id from the launching intent: a zero-delay 3-second poll, a refresh event, and a
 * pay-success event. Each emission is stored in gbDetail, and the click handler reads it to choose
 * what the main button does, so the button label and its action must stay matched status by
 * status. The poll is disposed in onDestroy.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.vh.GBCouponInfoViewHolder;
import com.dorrovik.mall.groupbuy.vh.GBDetailShopInfoViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBOrderViewModel;
import com.dorrovik.mall.ui.dialog.ContactDialog;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.ShareUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Screen built on GBToolBarActivity with a GBOrderViewModel; mViewModel and the ButterKnife-bound
 * views below come from that base, and the views are reused on every render.
 */
public class DBSubscriberDetailActivity extends GBToolBarActivity<GBOrderViewModel> {

    @BindView(R.id.price)
    PriceView price;
    @BindView(R.id.cancel_order)
    TextView cancel_order;
    @BindView(R.id.constraintlayout_refund)
    ConstraintLayout constraintlayout_refund;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.constraintlayout_pay_info)
    ConstraintLayout constraintlayout_pay_info;
    @BindView(R.id.tv_merchant)
    TextView tv_merchant;
    @BindView(R.id.iv_status_icon)
    ImageView iv_status_icon;
    @BindView(R.id.tv_status_name)
    TextView tv_status_name;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.detail_recycler_view)
    RecyclerView detail_recycler_view;
    @BindView(R.id.tv_validity_period_value)
    TextView tv_validity_period_value;
    @BindView(R.id.tv_refund_rules_value)
    TextView tv_refund_rules_value;
    @BindView(R.id.lin_refund_rules)
    LinearLayout lin_refund_rules;
    @BindView(R.id.tv_usage_time_value)
    TextView tv_usage_time_value;
    @BindView(R.id.lin_usage_time)
    LinearLayout lin_usage_time;
    @BindView(R.id.tv_usage_rules_value)
    TextView tv_usage_rules_value;
    @BindView(R.id.lin_usage_rules)
    LinearLayout lin_usage_rules;
    @BindView(R.id.tv_order_sn_value)
    TextView tv_order_sn_value;
    @BindView(R.id.tv_order_time_value)
    TextView tv_order_time_value;
    @BindView(R.id.tv_quantity_value)
    TextView tv_quantity_value;
    @BindView(R.id.tv_total_price_value)
    PriceView tv_total_price_value;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_refund_value_rmb)
    TextView tv_refund_value_rmb;
    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.lin_address)
    LinearLayout lin_address;
    @BindView(R.id.tv_drop_in_address_value)
    TextView tv_drop_in_address_value;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_mobile_value)
    TextView tv_mobile_value;
    @BindView(R.id.tv_pay_type_value)
    TextView tv_pay_type_value;
    @BindView(R.id.tv_amount_actually_paid_value)
    TextView tv_amount_actually_paid_value;
    @BindView(R.id.tv_amount_actually_paid)
    TextView tv_amount_actually_paid;

    /**
     * Both adapters are rebuilt from scratch each time an order detail arrives, so every poll tick
     * replaces them.
     */
    RecyclerViewAdapter mAdapter;
    RecyclerViewAdapter detailAdapter;
    /**
     * Latest non-null order from the LiveData, and null until the first emission; the click
     * handler, the contact dialog and the coupon adapter read it.
     */
    GBOrderDetail gbDetail;


    /**
     * Puts orderId and type into the intent; every later read of either extra defaults to 0 when
     * it is absent, and a type of 1 is what makes the lin block visible.
     */
    public static void start(Context context, int orderId, int type) {
        Intent intent = new Intent(context, DBSubscriberDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_subscriber_detail;
    }

    @Override
    public int getStatusColor() {
        // Also passed to setToolBarBackgound in initData, so the toolbar and status bar share this
        // colour.
        return R.color.yellow_FFCF00;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Handle to the polling subscription, kept so onDestroy can stop the 3-second fetches once the
     * screen is gone.
     */
    Disposable disposable;

    /**
     * The observer is registered before the poll starts, so the result of the first, immediate
     * tick is already rendered.
     */
    @Override
    public void initData() {
        setTitle(R.string.order_detail);
        setToolBarBackgound(getStatusColor());
        // The observer is bound to this activity's lifecycle; a null emission is ignored, leaving
        // the previous render on screen.
        mViewModel.getOrderDetailLiveData().observe(this, gbOrderDetail -> {
            if (null == gbOrderDetail)
                return;
            gbDetail = gbOrderDetail;
            if (getIntent().getIntExtra("type", 0) == 1) {
                lin.setVisibility(View.VISIBLE);
            } else {
                lin.setVisibility(View.GONE);
            }
            // Pay type 3 is the WeChat-pay path: it shows the wx_pay label and the paid amount
            // with a ￥ prefix. Any other value shows offline_settlement and hides the amount. The
            // pay panel is made visible in both branches; only the unpaid-cancel case further down
            // hides it again.
            if (gbOrderDetail.getPayType() == 3) {
                constraintlayout_pay_info.setVisibility(View.VISIBLE);
                tv_pay_type_value.setText(getResources().getString(R.string.wx_pay));
                tv_amount_actually_paid_value.setVisibility(View.VISIBLE);
                tv_amount_actually_paid.setVisibility(View.VISIBLE);
                tv_amount_actually_paid_value.setText("￥" + gbOrderDetail.getPayAmountRMB());
            } else {
                constraintlayout_pay_info.setVisibility(View.VISIBLE);
                tv_pay_type_value.setText(getResources().getString(R.string.offline_settlement));
                tv_amount_actually_paid_value.setVisibility(View.GONE);
                tv_amount_actually_paid.setVisibility(View.GONE);
            }
            // Each status branch sets only some of the views, so a view a branch leaves alone
            // keeps whatever the layout or an earlier render gave it. The cancel_order label set
            // here has to match what Onclick does for the same status.
            if (gbOrderDetail.getOrderStatus() == 1) {//待付款
                cancel_order.setVisibility(View.VISIBLE);
                // Status 1 labels the button to_payment; a click then requests WeChat pay
                // parameters and opens the WeChat app.
                cancel_order.setText(R.string.to_payment);
                tv_coupon_name.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                constraintlayout.setVisibility(View.GONE);

                tv_merchant.setVisibility(View.VISIBLE);
                constraintlayout.setVisibility(View.VISIBLE);
                constraintlayout.setVisibility(View.VISIBLE);
                iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_payment));
                tv_status_name.setText(R.string.order_pending_payment);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(R.string.wait_pay_tip);
            } else if (gbOrderDetail.getOrderStatus() == 10) {//待确认
                iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_order));
                tv_status_name.setText(R.string.waitng_merchant_confirm_order);
                tv_tip.setText(R.string.waitng_merchant_confirm_order_tip);
                tv_coupon_name.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                constraintlayout.setVisibility(View.VISIBLE);
                cancel_order.setVisibility(View.VISIBLE);
                cancel_order.setText(R.string.cancel_order);
                tv_contact.setVisibility(View.GONE);
                tv_merchant.setVisibility(View.VISIBLE);
            } else if (gbOrderDetail.getOrderStatus() == 30) {
                if (gbOrderDetail.getPayType() == 3) {
                    constraintlayout_refund.setVisibility(View.VISIBLE);
                    tv_price.setText(String.format(getResources().getString(R.string.refund_price1), CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()), PriceFormatUtil.format(gbOrderDetail.getPayAmount())));
                    if (gbOrderDetail.getRefundStatus() == 70) {
                        tv_refund_type.setText(getResources().getString(R.string.order_Refunding));//退款中
                        tv_refund_type.setTextColor(getResources().getColor(R.color.orange_ff8100));
                    } else if (gbOrderDetail.getRefundStatus() == 80) {
                        tv_refund_type.setText(getResources().getString(R.string.refund_failed));//退款失败
                        tv_refund_type.setTextColor(getResources().getColor(R.color.red_FA4C41));
                    } else if (gbOrderDetail.getRefundStatus() == 90) {
                        tv_refund_type.setText(getResources().getString(R.string.refunded_successful));//已退款
                        tv_refund_type.setTextColor(getResources().getColor(R.color.green_22BB9B));
                    }
                } else {
                    constraintlayout_refund.setVisibility(View.GONE);
                }
                // A WeChat order with pay time 0 and cancel type 1 was never paid, so both the
                // refund and pay panels are hidden. For example, payType 3, payTime 0, cancelType
                // 1 shows unpaid_cancel, while the same order with a non-zero payTime falls to the
                // order_cancel branch below.
                if (gbOrderDetail.getPayType() == 3 && gbOrderDetail.getPayTime() == 0 && gbOrderDetail.getCancelType() == 1) {
                    iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                    tv_status_name.setText(R.string.unpaid_cancel);
                    tv_tip.setVisibility(View.GONE);
                    tv_coupon_name.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    constraintlayout.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    tv_contact.setVisibility(View.GONE);
                    tv_merchant.setVisibility(View.VISIBLE);
                    constraintlayout_refund.setVisibility(View.GONE);
                    constraintlayout_pay_info.setVisibility(View.GONE);
                } else {
                    // Cancel type 1: the coupon list is shown only when isUserCancel is false,
                    // that is, when the user did not cancel the order.
                    if (gbOrderDetail.getCancelType() == 1) {
                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.order_cancel);
                        tv_tip.setVisibility(View.GONE);
                        if (gbOrderDetail.isUserCancel()) {
                            tv_coupon_name.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tv_coupon_name.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        constraintlayout.setVisibility(View.VISIBLE);
                        cancel_order.setVisibility(View.GONE);
                        tv_contact.setVisibility(View.GONE);
                        tv_merchant.setVisibility(View.VISIBLE);

                    } else if (gbOrderDetail.getCancelType() == 2) {
                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.merchant_refusal);
                        tv_tip.setVisibility(View.GONE);
                        tv_coupon_name.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        constraintlayout.setVisibility(View.VISIBLE);
                        cancel_order.setVisibility(View.VISIBLE);
                        tv_contact.setVisibility(View.GONE);
                        tv_merchant.setVisibility(View.VISIBLE);
                        cancel_order.setText(getResources().getString(R.string.re_order));
                    } else if (gbOrderDetail.getCancelType() == 3) {
                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.platform_cancel);
                        tv_tip.setVisibility(View.GONE);
                        tv_coupon_name.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        constraintlayout.setVisibility(View.VISIBLE);
                        cancel_order.setVisibility(View.GONE);
                        tv_contact.setVisibility(View.GONE);
                        tv_merchant.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                    } else {
                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.unpaid_cancel);
                        tv_tip.setVisibility(View.GONE);
                        tv_coupon_name.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        constraintlayout.setVisibility(View.VISIBLE);
                        cancel_order.setVisibility(View.GONE);
                        tv_contact.setVisibility(View.GONE);
                        tv_merchant.setVisibility(View.VISIBLE);
                        constraintlayout_refund.setVisibility(View.GONE);
                    }
                }
            } else if (gbOrderDetail.getOrderStatus() == 80) {
                cancel_order.setVisibility(View.VISIBLE);
                cancel_order.setText(getResources().getString(R.string.refund));
                tv_contact.setVisibility(View.VISIBLE);
                tv_merchant.setVisibility(View.VISIBLE);

            } else if (gbOrderDetail.getOrderStatus() == 110) {//取消失败
                iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_fail));
                tv_status_name.setText(R.string.cancel_fail_tip);
                tv_tip.setVisibility(View.GONE);
                tv_coupon_name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                constraintlayout.setVisibility(View.VISIBLE);
                cancel_order.setVisibility(View.VISIBLE);
                tv_contact.setVisibility(View.VISIBLE);
                tv_merchant.setVisibility(View.VISIBLE);
            } else if (gbOrderDetail.getOrderStatus() == 60) {//已过期
                iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expired));
                tv_status_name.setText(R.string.expired1);
                tv_tip.setVisibility(View.GONE);
                tv_coupon_name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                constraintlayout.setVisibility(View.GONE);
                cancel_order.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                tv_merchant.setVisibility(View.VISIBLE);
            } else if (gbOrderDetail.getOrderStatus() == 20) {
                constraintlayout.setVisibility(View.GONE);
                cancel_order.setVisibility(View.VISIBLE);
                tv_coupon_name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tv_contact.setVisibility(View.GONE);
                tv_merchant.setVisibility(View.VISIBLE);
                if (gbOrderDetail.getPayType() == 3) {
                    cancel_order.setText(getResources().getString(R.string.refund1));
                } else {
                    cancel_order.setText(getResources().getString(R.string.cancel_order));
                }
            } else {
                tv_coupon_name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                constraintlayout.setVisibility(View.GONE);
                cancel_order.setVisibility(View.GONE);
                tv_merchant.setVisibility(View.VISIBLE);
            }
            // Serve type 2 shows the drop-in address instead of the phone row. Newlines become <br
            // /> so that Html.fromHtml keeps the line breaks. An empty or null address is set
            // as-is, which skips the replace call on it.
            if (gbOrderDetail.getServeType() == 2) {
                tv_mobile.setVisibility(View.GONE);
                tv_mobile_value.setVisibility(View.GONE);
                lin_address.setVisibility(View.VISIBLE);
                tv_drop_in_address_value.setText(TextUtils.isEmpty(gbOrderDetail.getUserOrderAddress()) ? gbOrderDetail.getUserOrderAddress() : Html.fromHtml(gbOrderDetail.getUserOrderAddress().replace("\n", "<br />")));
            } else {
                tv_mobile.setVisibility(View.VISIBLE);
                tv_mobile_value.setVisibility(View.VISIBLE);
                lin_address.setVisibility(View.GONE);
                // Cleared so an address from an earlier render does not linger if the serve type
                // changes between polls.
                tv_drop_in_address_value.setText("");
            }
            GlideManager.displayImageCache(iv_icon, gbOrderDetail.getGoodsImage(), null);
            tv_name.setText(gbOrderDetail.getGoodsName());
            tv_time.setText(gbOrderDetail.getGroupByBrief());
            price.setCurrency(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));
            // PriceView takes a float, so the goods price is converted with floatValue before
            // display.
            price.setPrice(gbOrderDetail.getGoodsPrice().floatValue());
            tv_store_name.setText(gbOrderDetail.getStoreName());
            // A new layout manager and adapter are attached on every emission, so the coupon list
            // is rebuilt every 3 seconds while the screen is open.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new RecyclerViewAdapter<GBCouponInfoViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO>(gbOrderDetail.getOrderDetails()) {
                @Override
                public void onBindViewHolder(@NonNull GBCouponInfoViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Each coupon row gets type 2, the order id from the intent, and the currency
                    // from the latest gbDetail when one is present.
                    holder.setType(2);
                    holder.setOrderId(getIntent().getIntExtra("orderId", 0));
                    if (gbDetail != null) {
                        holder.setCurrencyName(gbDetail.getCurrencyName());
                    }
                }
            };
            recyclerView.setAdapter(mAdapter);
            detail_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            detailAdapter = new RecyclerViewAdapter<GBDetailShopInfoViewHolder, GBOrderDetail.GroupBuyDetailAppVO>(gbOrderDetail.getGroupBuyDetailAppVOS()) {
                @Override
                public void onBindViewHolder(@NonNull GBDetailShopInfoViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    if (holder != null && holder.itemView != null) {
                        // show the original price in the order's currency
                        TextView tvShopPrice = holder.itemView.findViewById(R.id.tv_shop_price);
                        if (tvShopPrice != null && gbOrderDetail != null) {
                            // Text is built as the currency unit, a space, then the original price
                            // formatted for that same unit. The unit comes from the order this
                            // adapter was created with.
                            tvShopPrice.setText(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()) + " " + PriceFormatUtil.format(holder.getItemData().getOriginalPrice(), CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName())));
                        }
                    }
                }
            };
            detail_recycler_view.setAdapter(detailAdapter);
            tv_validity_period_value.setText(gbOrderDetail.getPurchaseDate());
            // The three optional text sections (order message, rule tip, cozy tip) are each hidden
            // when their text is empty.
            if (!TextUtils.isEmpty(gbOrderDetail.getOrderMessage())) {
                tv_refund_rules_value.setText(gbOrderDetail.getOrderMessage());
                lin_refund_rules.setVisibility(View.VISIBLE);
            } else {
                lin_refund_rules.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(gbOrderDetail.getRuleTip())) {
                tv_usage_time_value.setText(gbOrderDetail.getRuleTip());
                lin_usage_time.setVisibility(View.VISIBLE);
            } else {
                lin_usage_time.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(gbOrderDetail.getCozyTip())) {
                tv_usage_rules_value.setText(gbOrderDetail.getCozyTip());
                lin_usage_rules.setVisibility(View.VISIBLE);
            } else {
                lin_usage_rules.setVisibility(View.GONE);
            }
            tv_order_sn_value.setText(gbOrderDetail.getOrderSn());
            // When there is no reserve phone, the country number and the user phone are joined
            // with no separator; country "1" and phone "5550100" show as "15550100".
            tv_mobile_value.setText(TextUtils.isEmpty(gbOrderDetail.getUserReservePhoneNum()) ? gbOrderDetail.getCountryNo() + gbOrderDetail.getUserPhone() : gbOrderDetail.getUserReservePhoneNum());
            // Creation time is shown in the pattern yyyy-MM-dd HH:mm by the kit's DateUtils.
            tv_order_time_value.setText(DateUtils.formatTime(gbOrderDetail.getCreateOrderTime(), "yyyy-MM-dd HH:mm"));
            // Appending "" turns the quantity into a CharSequence, so a numeric value is not taken
            // as a string-resource id by setText.
            tv_quantity_value.setText(gbOrderDetail.getOrderNum() + "");
            tv_total_price_value.setCurrency(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));
            tv_total_price_value.setPrice(gbOrderDetail.getPayAmount().floatValue());
        });
        // interval(0, 3, SECONDS) fires at once and then every 3 seconds on a background
        // scheduler. Each tick is observed on the main thread and asks the view model to fetch
        // again, and the result comes back through the observer above. The error consumer only
        // prints the stack trace.
        disposable = Observable.interval(0, 3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
                }, throwable -> {
                    throwable.printStackTrace();
                });

        // On a refresh_gb_order_detail event the order is fetched again, and an empty
        // ORDER_REFRESH value is posted so other observers of that key reload too.
        LiveDataBus.get().with("refresh_gb_order_detail", String.class).observe(this, s -> {
            mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
            LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
        });
        // Reloads the order whenever event_gb_pay_success is received, which is how the screen
        // picks up a finished WeChat payment.
        LiveEventBus.get("event_gb_pay_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
            }
        });
    }

    /**
     * Handles every clickable control by view id. The cancel_order and contact branches read
     * gbDetail from the latest render.
     */
    @OnClick({R.id.cancel_order, R.id.tv_copy, R.id.tv_contact, R.id.tv_merchant, R.id.tv_store_name, R.id.constraintlayout_shop, R.id.tv_refund_type})
    public void Onclick(View view) {
        if (view.getId() == R.id.cancel_order) {//取消订单
            // Pending payment: toPay is sent the order id as a string. Its payInfo JSON is parsed
            // into WXPayInfo and copied field by field into a PayReq, which is handed to the
            // WeChat SDK. The fixed package value Sign=WXPay is what the SDK's app-pay request
            // expects.
            if (gbDetail.getOrderStatus() == 1) {
                IWXAPI api;
                api = WXAPIFactory.createWXAPI(DBSubscriberDetailActivity.this, ShareUtils.getInstance().APP_ID, false);
                GBHttpMethods.getInstance().toPay(getIntent().getIntExtra("orderId", 0) + "", new ZSubscriber<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse createOrderResponse) throws Throwable {
                        Gson gson = new Gson();
                        WXPayInfo info = gson.fromJson(createOrderResponse.getPayInfo(), WXPayInfo.class);
                        PayReq payReq = new PayReq();
                        payReq.appId = ShareUtils.getInstance().APP_ID;
                        payReq.partnerId = info.getPartnerid();
                        payReq.prepayId = info.getPrepayid();
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = info.getNoncestr();
                        payReq.timeStamp = info.getTimestamp();
                        payReq.sign = info.getSign();
                        api.sendReq(payReq);
                        // The loading dialog is dismissed on both success and error, so it never
                        // outlives the request.
                        LoadingDialog.dismissed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismissed();
                    }
                });
            } else if (gbDetail.getOrderStatus() == 10) {
                // On a successful cancel the detail is fetched again, ORDER_REFRESH is posted so
                // other observers reload, and a toast confirms; a failure is only logged.
                GBHttpMethods.getInstance().userCancelOrder(getIntent().getIntExtra("orderId", 0), new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                        Toast.makeText(DBSubscriberDetailActivity.this, R.string.cancle_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("TAG", "onError: ======================" + t);
                    }
                });
            } else if (gbDetail.getOrderStatus() == 30) {
                // For status 30 only cancel type 2, whose button reads re_order, does anything: it
                // opens the store page. The other cancel types hide the button anyway.
                if (gbDetail.getCancelType() == 2) {
                    GBStoreDetailsActivity.startActivity(DBSubscriberDetailActivity.this, gbDetail.getStoreId());
                }
            } else {
                // Every other status goes here: pay type 3 opens the refund application with mode
                // 2, and anything else opens the cancel-order page with the whole order.
                if (gbDetail.getPayType() == 3)
                    ApplyRefundActivity.start(DBSubscriberDetailActivity.this, gbDetail, 2);
                else
                    DBCancelOrderActivity.start(DBSubscriberDetailActivity.this, gbDetail);
            }
        } else if (view.getId() == R.id.tv_copy) {//复制
            // Copies the displayed order number as a plain-text clip and confirms with a toast;
            // nothing happens while the number is still empty.
            if (!TextUtils.isEmpty(tv_order_sn_value.getText().toString())) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", tv_order_sn_value.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(DBSubscriberDetailActivity.this, ResourceUtil.getResString(R.string.copy_success), Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.tv_contact) {//联系客服
            // Opens the support chat with the fixed conversation id kefu and mode 1.
            ChatActivity.actionStart(DBSubscriberDetailActivity.this, "kefu", 1);

        } else if (view.getId() == R.id.tv_merchant) {//对话商家
            // The call option tries merchant phone 1, then phone 2, each prefixed with the
            // merchant country number, and shows a toast when both are empty. The message option
            // opens a chat only when the merchant chat id is non-null, non-empty and not "0".
            ContactDialog contactDialog = new ContactDialog();
            contactDialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    if (!TextUtils.isEmpty(gbDetail.getMerchantPhone1())) {
                        CallUtils.callTelDetail(DBSubscriberDetailActivity.this, gbDetail.getMerchantCountryNo() + gbDetail.getMerchantPhone1());
                    } else if (!TextUtils.isEmpty(gbDetail.getMerchantPhone2())) {
                        CallUtils.callTelDetail(DBSubscriberDetailActivity.this, gbDetail.getMerchantCountryNo() + gbDetail.getMerchantPhone2());
                    } else {
                        Toast.makeText(DBSubscriberDetailActivity.this, ResourceUtil.getResString(R.string.merchant_phone_empty), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onMessageClick() {
                    if (gbDetail.getMerchantHxId() != null && !TextUtils.isEmpty(gbDetail.getMerchantHxId() + "") && !gbDetail.getMerchantHxId().equals("0")) {
                        ChatActivity.actionStart(DBSubscriberDetailActivity.this, gbDetail.getMerchantHxId() + "", 1);
                    }
                }
            });
            contactDialog.showPop(this);
        } else if (view.getId() == R.id.tv_store_name) {//店铺名称
            // The store and goods links do nothing until the first order detail has arrived.
            if (gbDetail != null) {
                GBStoreDetailsActivity.startActivity(DBSubscriberDetailActivity.this, gbDetail.getStoreId());
            }

        } else if (view.getId() == R.id.constraintlayout_shop) {
            if (gbDetail != null) {
                DBDetailsActivity.startActivity(DBSubscriberDetailActivity.this, gbDetail.getGroupBuyId());
            }

        } else if (view.getId() == R.id.tv_refund_type) {
            // Refund statuses 70, 80 and 90 open the refunding, failed and success pages, each
            // with the order id, two fixed arguments of 2, and the order's currency name. Any
            // other refund status does nothing.
            if (gbDetail != null) {
                if (gbDetail.getRefundStatus() == 70) {
                    RefundingActivity.start(DBSubscriberDetailActivity.this, getIntent().getIntExtra("orderId", 0), 2, 2,gbDetail.getCurrencyName());
                } else if (gbDetail.getRefundStatus() == 80) {
                    RefundFailedActivity.start(DBSubscriberDetailActivity.this, getIntent().getIntExtra("orderId", 0), 2, 2,gbDetail.getCurrencyName());
                } else if (gbDetail.getRefundStatus() == 90) {
                    RefundSuccessActivity.start(DBSubscriberDetailActivity.this, getIntent().getIntExtra("orderId", 0), 2, 2,gbDetail.getCurrencyName());
                }
            }
        }
    }

    /**
     * Disposing here stops the 3-second poll, which is not tied to the lifecycle, and prevents
     * further fetches after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }
}
