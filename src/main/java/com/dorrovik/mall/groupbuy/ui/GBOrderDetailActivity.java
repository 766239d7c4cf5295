/*
 * Shows the details of one group-buy order, fetched by the id that start puts into the launching
 * intent. initData registers an observer on the view model's order-detail LiveData, then asks the
 * view model for the order. Each non-null delivery fills every section, rebuilds both lists, sets
 * the status-dependent buttons and keeps the object in gbDetail. Two bus events, one for refresh
 * and one for payment success, request the same order again so the observer redraws. Onclick reads
 * gbDetail for paying, refunding, navigating and contacting the merchant, so those actions depend
 * on a detail having arrived first.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.entity.WXPayInfo;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.vh.GBCouponInfoViewHolder;
import com.dorrovik.mall.groupbuy.vh.GBDetailShopInfoViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBOrderViewModel;
import com.dorrovik.mall.ui.dialog.ContactDialog;
import com.dorrovik.mall.widgets.PriceView;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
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

/**
 * 订单详情
 */

public class GBOrderDetailActivity extends GBToolBarActivity<GBOrderViewModel> {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.price)
    PriceView price;

    @BindView(R.id.tv_rmb)
    TextView tv_rmb;

    @BindView(R.id.tv_rmb_value)
    TextView tv_rmb_value;


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.detail_recycler_view)
    RecyclerView detail_recycler_view;

    /**
     * Adapter for the package-contents list; a new one is built on every delivery, so it always
     * holds the latest detail's items.
     */
    RecyclerViewAdapter detailAdapter;

    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;

    @BindView(R.id.tv_refund)
    TextView tv_refund;

    @BindView(R.id.constraintlayout_refund)
    ConstraintLayout constraintlayout_refund;

    @BindView(R.id.tv_refund_rules_value)
    TextView tv_refund_rules_value;

    @BindView(R.id.lin_usage_rules)
    LinearLayout lin_usage_rules;

    @BindView(R.id.tv_usage_time_value)
    TextView tv_usage_time_value;

    @BindView(R.id.lin_usage_time)
    LinearLayout lin_usage_time;

    @BindView(R.id.iv_status_icon)
    ImageView iv_status_icon;

    @BindView(R.id.tv_status_name)
    TextView tv_status_name;

    @BindView(R.id.constraintlayout6)
    ConstraintLayout constraintlayout6;

    @BindView(R.id.tv_usage_rules_value)
    TextView tv_usage_rules_value;


    @BindView(R.id.tv_validity_period_value)
    TextView tv_validity_period_value;

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.tv_business_time)
    TextView tv_business_time;


    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Adapter for the coupon-code list; like detailAdapter it is replaced on each delivery rather
     * than updated.
     */
    RecyclerViewAdapter mAdapter;


    @BindView(R.id.tv_order_sn_value)
    TextView tv_order_sn_value;

    @BindView(R.id.tv_mobile_value)
    TextView tv_mobile_value;

    @BindView(R.id.tv_order_time_value)
    TextView tv_order_time_value;

    @BindView(R.id.tv_consumption_time)
    TextView tv_consumption_time;

    @BindView(R.id.tv_consumption_time_value)
    TextView tv_consumption_time_value;

    @BindView(R.id.tv_quantity_value)
    TextView tv_quantity_value;

    @BindView(R.id.tv_tv_total_price_value)
    TextView tv_tv_total_price_value;

    @BindView(R.id.tv_amount_actually_paid_value)
    PriceView tv_amount_actually_paid_value;

    @BindView(R.id.tv_merchant)
    TextView tv_merchant;

    @BindView(R.id.tv_contact)
    TextView tv_contact;

    @BindView(R.id.tv_pay_type_value)
    TextView tv_pay_type_value;


    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.constraintlayout_pay_info)
    ConstraintLayout constraintlayout_pay_info;


    /**
     * Latest non-null detail from the view model, or null until the first delivery; click handlers
     * and the coupon adapter read it.
     */
    GBOrderDetail gbDetail;

    /**
     * The id travels as the int extra "orderId"; every later read uses the same key with a default
     * of 0.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, GBOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        setTitle(R.string.order_detail);

        // The toolbar uses the same colour resource that getStatusColor gives the status bar, so
        // the two match.
        setToolBarBackgound(getStatusColor());

        mViewModel.getOrderDetailLiveData().observe(this, new Observer<GBOrderDetail>() {
            @Override
            public void onChanged(GBOrderDetail gbOrderDetail) {
                // A null delivery is ignored and leaves the views showing the previous order, if
                // any.
                if(gbOrderDetail == null){
                    return;
                }
                gbDetail = gbOrderDetail;

                // Both branches show the payment-info block. Only pay type 3 is labelled with the
                // wx_pay string and also shows the RMB amount, prefixed with "￥". Every other pay
                // type is labelled offline settlement and the RMB row is hidden.
                if(gbOrderDetail.getPayType() == 3){
                    constraintlayout_pay_info.setVisibility(View.VISIBLE);
                    tv_pay_type_value.setText(getResources().getString(R.string.wx_pay));
                    tv_rmb_value.setText("￥"+gbOrderDetail.getPayAmountRMB());
                    tv_rmb.setVisibility(View.VISIBLE);
                    tv_rmb_value.setVisibility(View.VISIBLE);
                }else {
                    constraintlayout_pay_info.setVisibility(View.VISIBLE);
                    tv_pay_type_value.setText(getResources().getString(R.string.offline_settlement));
                    tv_rmb.setVisibility(View.GONE);
                    tv_rmb_value.setVisibility(View.GONE);
                }

                GlideManager.displayImageCache(iv_icon, gbOrderDetail.getGoodsImage(), null);
                tv_name.setText(gbOrderDetail.getGoodsName());
                tv_time.setText(gbOrderDetail.getGroupByBrief());
                price.setCurrency(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));
                price.setPrice(gbOrderDetail.getGoodsPrice().floatValue());
                tv_store_name.setText(gbOrderDetail.getStoreName());
                // Store status 1 shows the business or rest label followed by all configured hour
                // slots. Statuses 0 and 2 show shop_closed. Any other value leaves the text as an
                // earlier delivery or the layout set it.
                if (gbOrderDetail.getStoreStatus() == 1) {
                    if (gbOrderDetail.isOnBussiness()) {
                        tv_business_time.setText(getString(R.string.business) + " " + getCurrentBusinessHours(gbOrderDetail.getTimes()));
                    } else {
                        tv_business_time.setText(getString(R.string.rest) + " " + getCurrentBusinessHours(gbOrderDetail.getTimes()));
                    }
                } else if (gbOrderDetail.getStoreStatus() == 2 || gbOrderDetail.getStoreStatus() == 0) {
                    tv_business_time.setText(getString(R.string.shop_closed));
                }

                // Distance from the signed-in user's home location to the store. A null result
                // hides the label; otherwise the formatted distance fills the distance template.
                String strDistance = MapUtil.getGBMeterBetweenPointsWithFormat(DataStore.getInstance().getMe().getHomeLocation(), new LbsPoint(gbOrderDetail.getLatitude(), gbOrderDetail.getLongitude()));
                if (strDistance == null) {
                    tv_location.setVisibility(View.GONE);
                } else {
                    tv_location.setText(String.format(getResources().getString(R.string.distance), strDistance));
                    tv_location.setVisibility(View.VISIBLE);
                }


                recyclerView.setLayoutManager(new LinearLayoutManager(GBOrderDetailActivity.this));
                // Each coupon row is bound as type 1 with the order id from the intent. The
                // currency comes from gbDetail, which was assigned above before this adapter was
                // created.
                mAdapter = new RecyclerViewAdapter<GBCouponInfoViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO>(gbOrderDetail.getOrderDetails()) {
                    @Override
                    public void onBindViewHolder(GBCouponInfoViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        holder.setType(1);
                        holder.setOrderId(getIntent().getIntExtra("orderId", 0));
                        if(gbDetail!=null){
                            holder.setCurrencyName(gbDetail.getCurrencyName());
                        }
                    }
                };
                recyclerView.setAdapter(mAdapter);

                detail_recycler_view.setLayoutManager(new LinearLayoutManager(GBOrderDetailActivity.this));
                // The base binding runs first. The shop-price text is then overwritten with the
                // currency unit, a space and the original price formatted for that unit.
                detailAdapter = new RecyclerViewAdapter<GBDetailShopInfoViewHolder, GBOrderDetail.GroupBuyDetailAppVO>(gbOrderDetail.getGroupBuyDetailAppVOS()) {
                    @Override
                    public void onBindViewHolder(GBDetailShopInfoViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // Null holder or view ends the bind after the base binding, leaving no
                        // price text override.
                        if(holder == null || holder.itemView == null){
                            return;
                        }
                        TextView tv_shop_price = holder.itemView.findViewById(R.id.tv_shop_price);

                        if(tv_shop_price != null){
                            if(gbOrderDetail != null){
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));
                                stringBuilder.append(" ");
                                stringBuilder.append(PriceFormatUtil.format(holder.getItemData().getOriginalPrice(),CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName())));
                                tv_shop_price.setText(stringBuilder.toString());
                            }
                        }
                    }
                };
                detail_recycler_view.setAdapter(detailAdapter);


                // Start date is shown without a time and end date with hours and minutes, joined
                // by the "to" string. The result looks like "2024-01-05 to 2024-02-05 23:59", with
                // the to resource text in the middle.
                tv_validity_period_value.setText(DateUtils.formatTime(gbOrderDetail.getEffectiveStartDate(), "yyyy-MM-dd")+getResources().getString(R.string.to)
                        + DateUtils.formatTime(gbOrderDetail.getEffectiveEndDate(), "yyyy-MM-dd HH:mm"));

                // An empty guarantee-service value leaves the refund-rule text untouched. For a
                // non-empty value, "1".contains(x) is true only when x is exactly "1". So "1"
                // selects the non-refundable text, while "12" or "2" select the 80%-refund text.
                if(!TextUtils.isEmpty(gbOrderDetail.getGuaranteeService())){
                    if("1".contains(gbOrderDetail.getGuaranteeService())){
                        tv_refund_rules_value.setText("本产品为特价商品，购买后不可退款");
                    }else {
                        tv_refund_rules_value.setText("本产品为特殊价格产品，购买后申请退款，按照购买价格80%退款，超过一年的订单因第三方支付平台的限制，将无法退款");
                    }
                }


                // Usage-time and usage-rule rows appear only when their text is non-empty, so they
                // collapse for orders without them.
                if(!TextUtils.isEmpty(gbOrderDetail.getUseDate())){
                    lin_usage_time.setVisibility(View.VISIBLE);
                    tv_usage_time_value.setText(gbOrderDetail.getUseDate());
                }else {
                    lin_usage_time.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(gbOrderDetail.getRuleTip())){
                    tv_usage_rules_value.setText(gbOrderDetail.getRuleTip());
                    lin_usage_rules.setVisibility(View.VISIBLE);
                }else {
                    lin_usage_rules.setVisibility(View.GONE);
                }


                tv_order_sn_value.setText(gbOrderDetail.getOrderSn());



                // The reserved phone wins when present. Otherwise the country number and user
                // phone are concatenated with no separator, e.g. "44" and "123" become "44123".
                tv_mobile_value.setText(TextUtils.isEmpty(gbOrderDetail.getUserReservePhoneNum())?(gbOrderDetail.getCountryNo() + gbOrderDetail.getUserPhone()):gbOrderDetail.getUserReservePhoneNum());


                tv_order_time_value.setText(DateUtils.formatTime(gbOrderDetail.getCreateOrderTime(), "yyyy-MM-dd HH:mm"));


                // A cost time of 0 means not yet consumed, so both the label and its value are
                // hidden.
                if(gbOrderDetail.getCostTime()!=0){
                    tv_consumption_time.setVisibility(View.VISIBLE);
                    tv_consumption_time_value.setVisibility(View.VISIBLE);
                    tv_consumption_time_value.setText(DateUtils.formatTime(gbOrderDetail.getCostTime(), "yyyy-MM-dd HH:mm"));
                }else {
                    tv_consumption_time.setVisibility(View.GONE);
                    tv_consumption_time_value.setVisibility(View.GONE);
                }


                // Appending "" turns the int into a String. setText(int) would instead treat the
                // number as a resource id.
                tv_quantity_value.setText(gbOrderDetail.getOrderNum()+"");

                // Total built from the original pay amount, in the same "unit space
                // formatted-amount" shape as the shop price rows.
                StringBuilder totalStringBuilder = new StringBuilder();
                totalStringBuilder.append(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));
                totalStringBuilder.append(" ");
                totalStringBuilder.append(PriceFormatUtil.format(gbOrderDetail.getOriginalPayAmount(),CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName())));

                tv_tv_total_price_value.setText(totalStringBuilder.toString());

                // The actually-paid view takes the pay amount and currency separately instead of a
                // preformatted string.
                tv_amount_actually_paid_value.setPrice(gbOrderDetail.getPayAmount().floatValue());
                tv_amount_actually_paid_value.setCurrency(CurrencyUnitUtil.checkUnit(gbOrderDetail.getCurrencyName()));


                // The status block decides which of tv_refund, tv_merchant and tv_contact show and
                // what tv_refund means. Views a branch does not touch keep whatever a previous
                // delivery or the layout gave them. For status 20 the coupon list is shown, the
                // status header is hidden, and the refund button appears only for pay type 3.
                if (gbOrderDetail.getOrderStatus() == 20) {
                    if(gbOrderDetail.getPayType() == 3){
                        tv_refund.setVisibility(View.VISIBLE);
                    }else {
                        tv_refund.setVisibility(View.GONE);
                    }
                    tv_merchant.setVisibility(View.VISIBLE);
                    tv_contact.setVisibility(View.GONE);
                    tv_refund.setText(R.string.refund);
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_coupon_name.setVisibility(View.VISIBLE);
                    constraintlayout6.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.GONE);
                } else if (gbOrderDetail.getOrderStatus() == 1) {
                    tv_refund.setVisibility(View.VISIBLE);
                    tv_refund.setText(R.string.to_payment);
                    tv_merchant.setVisibility(View.VISIBLE);
                    tv_contact.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tv_coupon_name.setVisibility(View.GONE);
                    constraintlayout6.setVisibility(View.VISIBLE);
                    constraintlayout6.setVisibility(View.VISIBLE);

                    iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_payment));
                    tv_status_name.setText(R.string.order_pending_payment);
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(R.string.wait_pay_tip);

                }else if (gbOrderDetail.getOrderStatus() == 30) {
                    // Within status 30, cancel type 3 shows the coupon list with a platform_cancel
                    // icon and title while hiding the header, the action button and lin. Every
                    // other cancel type shows the header as unpaid_cancel and hides the coupon
                    // list.
                    if(gbOrderDetail.getCancelType() == 3){

                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.platform_cancel);
                        tv_tip.setVisibility(View.GONE);
                        tv_coupon_name.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        constraintlayout6.setVisibility(View.GONE);
                        tv_refund.setVisibility(View.GONE);
                        tv_contact.setVisibility(View.GONE);
                        tv_merchant.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);


                    }else {
                        // The label is set to to_payment, but the button stays hidden, so it has
                        // no effect until another status shows it.
                        tv_refund.setVisibility(View.GONE);
                        tv_refund.setText(R.string.to_payment);
                        tv_merchant.setVisibility(View.VISIBLE);
                        tv_contact.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tv_coupon_name.setVisibility(View.GONE);
                        constraintlayout6.setVisibility(View.VISIBLE);

                        iv_status_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_merchant_refusal));
                        tv_status_name.setText(R.string.unpaid_cancel);
                        tv_tip.setVisibility(View.GONE);
                    }


                }else if(gbOrderDetail.getOrderStatus() == 80){
                    // Status 80 shows refund, merchant and contact buttons together; it is the
                    // only branch that makes tv_contact visible.
                    tv_refund.setVisibility(View.VISIBLE);
                    tv_merchant.setVisibility(View.VISIBLE);
                    tv_contact.setVisibility(View.VISIBLE);
                    tv_refund.setText(R.string.refund);
                }else {
                    // Any unlisted status shows only the merchant button.
                    tv_merchant.setVisibility(View.VISIBLE);
                    tv_contact.setVisibility(View.GONE);
                    tv_refund.setVisibility(View.GONE);
                }
                // lin is shown in every case except status 30 with cancel type 3, which hid it
                // above. Setting it again here restores it if a refresh moves the order out of
                // that state.
                if (gbOrderDetail.getOrderStatus() != 30 || gbOrderDetail.getCancelType() != 3) {
                    lin.setVisibility(View.VISIBLE);
                }
            }
        });
        // Initial request, made after the observer is registered; a missing extra sends id 0.
        mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));

        // A "refresh_gb_order_detail" event reloads the same order, and the observer above redraws
        // every section. The event's string value is not used.
        LiveDataBus.get().with("refresh_gb_order_detail", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
            }
        });

        // A payment-success event triggers the same reload, so the status block can switch away
        // from the pending-payment layout.
        LiveEventBus.get("event_gb_pay_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        mViewModel.getOrderDetail(getIntent().getIntExtra("orderId", 0));
                    }
                });
    }




    /**
     * Dark status-bar content over the yellow status colour returned below.
     */
    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.yellow_FFCF00;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_order_detail;
    }

    @Override
    public void initView() {

    }





    /**
     * One handler for all bound views, dispatched by view id. tv_refund means pay or refund
     * depending on the order status.
     */
    @OnClick({R.id.tv_refund,
            R.id.tv_copy,
            R.id.tv_contact,
            R.id.tv_merchant,
            R.id.constraintlayout1,
            R.id.constraintlayout_top})
    public void Onclick(View view) {
        if (view.getId() == R.id.tv_refund) {
            // Status 1 starts a WeChat payment. Statuses 20 and 80 open the refund screen. Other
            // statuses do nothing, which matches the statuses in which the status block can show
            // this button.
            if (gbDetail.getOrderStatus() == 1) {
                // 微信支付
                IWXAPI api = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
                // The server is asked for payment parameters for this order id, sent as a string.
                // The request is built from the parsed response and handed to the WeChat app.
                GBHttpMethods.getInstance().toPay(getIntent().getIntExtra("orderId", 0) + "", new ZSubscriber<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) throws Throwable {
                        // payInfo arrives as a JSON string, parsed into WXPayInfo before the
                        // request fields are copied across.
                        WXPayInfo wXPayInfo = new Gson().fromJson(response.getPayInfo(), WXPayInfo.class);
                        PayReq request = new PayReq();
                        request.appId = ShareUtils.getInstance().APP_ID;
                        request.partnerId = wXPayInfo.getPartnerid();
                        request.prepayId = wXPayInfo.getPrepayid();
                        // The package value is the fixed "Sign=WXPay" literal rather than a server
                        // field; the other fields come from WXPayInfo.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wXPayInfo.getNoncestr();
                        request.timeStamp = wXPayInfo.getTimestamp();
                        request.sign = wXPayInfo.getSign();
                        api.sendReq(request);
                        // The loading dialog is dismissed on both success and error, so a failed
                        // request does not leave it showing.
                        LoadingDialog.dismissed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismissed();
                    }
                });


            } else if (gbDetail.getOrderStatus() == 20 || gbDetail.getOrderStatus() == 80 ) {
                // The refund screen receives the whole detail object plus the constant 1.
                ApplyRefundActivity.start(this, gbDetail,1);
            }
        } else if (view.getId() == R.id.tv_copy) {
            // Copies the order number as displayed, so nothing is copied before a detail has
            // filled the view.
            if (!TextUtils.isEmpty(tv_order_sn_value.getText().toString())) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tv_order_sn_value.getText().toString()));
                Toast.makeText(this, ResourceUtil.getResString(R.string.copy_success), Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.tv_contact) {
            // Opens chat with the fixed id "kefu" and type 1, independent of the order.
            ChatActivity.actionStart(GBOrderDetailActivity.this, "kefu", 1);
        } else if(view.getId() == R.id.constraintlayout1){
            // Store and group-buy navigation are skipped until a detail has arrived, since both
            // need ids from gbDetail.
            if(gbDetail!=null){
                GBStoreDetailsActivity.startActivity(GBOrderDetailActivity.this,gbDetail.getStoreId());
            }
        }else if(view.getId() == R.id.constraintlayout_top){
            if(gbDetail!=null){
                GBDetailsActivity.startActivity(GBOrderDetailActivity.this,gbDetail.getGroupBuyId());
            }
        }else if(view.getId() == R.id.tv_merchant){
            // The dialog's call and message callbacks read gbDetail when the user taps them, not
            // when the dialog is built.
            ContactDialog contactDialog = new ContactDialog();
            contactDialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    // Merchant phone 1 is tried first, then phone 2, each prefixed with the
                    // merchant country number. If both are empty, a toast is shown instead of
                    // dialling.
                    if(!TextUtils.isEmpty(gbDetail.getMerchantPhone1())){
                        CallUtils.callTelDetail(GBOrderDetailActivity.this, gbDetail.getMerchantCountryNo() + gbDetail.getMerchantPhone1());
                    }else if(!TextUtils.isEmpty(gbDetail.getMerchantPhone2())){
                        CallUtils.callTelDetail(GBOrderDetailActivity.this, gbDetail.getMerchantCountryNo()+ gbDetail.getMerchantPhone2());
                    }else {
                        Toast.makeText(GBOrderDetailActivity.this, ResourceUtil.getResString(R.string.merchant_phone_empty), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onMessageClick() {
                    // Chat opens only for a non-null, non-empty merchant id other than "0".
                    if(gbDetail.getMerchantHxId() != null && !TextUtils.isEmpty(gbDetail.getMerchantHxId()+"") && !gbDetail.getMerchantHxId().equals("0") ){
                        ChatActivity.actionStart(GBOrderDetailActivity.this, gbDetail.getMerchantHxId()+ "", 1);
                    }


                }
            });
            contactDialog.showPop(GBOrderDetailActivity.this);
        }
    }

    /**
     * Builds up to three "start - end" slots, including a slot only when both of its ends are
     * non-empty. It returns all configured slots without checking the current time, and null times
     * give "".
     */
    public static String getCurrentBusinessHours(GBOrderDetail.Times times) {
        if (times == null) return "";
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(times.getStartTime1()) && !TextUtils.isEmpty(times.getEndTime1())) {
            sb.append(times.getStartTime1() + " - " + times.getEndTime1());
        }
        // The three-space separators are appended even when a slot is skipped. For example, only
        // slot 1 set to 09:00-12:00 gives "09:00 - 12:00" followed by six spaces.
        sb.append("   ");
        if (!TextUtils.isEmpty(times.getStartTime2()) && !TextUtils.isEmpty(times.getEndTime2())) {
            sb.append(times.getStartTime2() + " - " + times.getEndTime2());
        }
        sb.append("   ");
        if (!TextUtils.isEmpty(times.getStartTime3()) && !TextUtils.isEmpty(times.getEndTime3())) {
            sb.append(times.getStartTime3() + " - " + times.getEndTime3());
        }
        return sb.toString();
    }
}
