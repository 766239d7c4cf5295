/*
 * Shows one store's ConfirmOrder as a row in an order-confirmation list: the store name, a payment
 * note, the item count, a nested goods list, fee and discount rows, two coupon rows and a remark
 * box. setData fills every view from the order, then the two coupon helpers decide whether each
 * coupon row can be tapped. Tapping opens a selection screen, either after fetching store coupons
 * from the server or straight from the order's delivery coupon list, and both screens receive
 * getEnableDiscountTotalAmount. The host must call setOrderAddressView before a delivery voucher
 * can be picked, and may register OnRemarkFocused to hear focus changes. Typed remarks are written
 * back into the bound order.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.OrderGoods;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.cart.CreateOrderNewActivity;
import com.dorrovik.mall.ui.cart.SelectCouponActivity;
import com.dorrovik.mall.ui.cart.SelectDeliveryCouponActivity;
import com.dorrovik.mall.ui.dialog.DeliverDescribeDialog;
import com.dorrovik.mall.widgets.DiscountDeliverLayout;
import com.dorrovik.mall.widgets.OrderAddressView;
import com.dorrovik.mall.widgets.PriceView;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.LogUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ToastUtil;
import com.lanriza.kit.widget.DeliveryVoucherRowView;
import com.lanriza.kit.widget.RowView;
import com.lanriza.kit.widget.VRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout is inflated once in the constructor, and the same instance is rebound through setData
 * as the list recycles it, so anything tied to a previous order has to be replaced or detached
 * there.
 */
public class GenerateOrderViewHolder extends RecyclerViewHolder<ConfirmOrder> {


    public static final String TAG = GenerateOrderViewHolder.class.getSimpleName();

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.payName)
    TextView payName;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.groupList)
    VRecyclerView groupList;
    @BindView(R.id.dish_total)
    RowView dish_total;
    @BindView(R.id.service_tax_total)
    RowView service_tax_total;
    @BindView(R.id.taxAmount)
    RowView taxAmount;
    @BindView(R.id.packageRow)
    RowView packageRow;
    @BindView(R.id.sendPrice)
    RowView sendPrice;
    @BindView(R.id.subTotal)
    PriceView subTotal;
    @BindView(R.id.subDiscount)
    PriceView subDiscount;
    @BindView(R.id.linePrice)
    TextView linePrice;
    @BindView(R.id.discountPrice)
    TextView discountPrice;
    @BindView(R.id.deliverFreeDescribe)
    TextView deliverFreeDescribe;
    @BindView(R.id.discountDeliverLayout)
    DiscountDeliverLayout discountDeliverLayout;
    @BindView(R.id.discountPriceRow)
    RowView discountPriceRow;
    @BindView(R.id.deliveryVoucherRow)
    DeliveryVoucherRowView mDeliveryVoucherRowView;
    @BindView(R.id.remarksView)
    EditText remarksView;
    @BindView(R.id.firstDiscountPriceRow)
    RowView firstDiscountPriceRow;
    @BindView(R.id.shopDiscountPriceRow)
    RowView shopDiscountPriceRow;
    @BindView(R.id.taxRow)
    RowView taxRow;

    /**
     * Last order passed to setData; the click handlers and getEnableDiscountTotalAmount read this
     * field, so they always act on the order the row currently shows.
     */
    private ConfirmOrder mConfirmOrder;
    private OnRemarkFocused onRemarkFocused;
    /**
     * Kept so the next bind can detach it before the text is replaced.
     */
    private TextWatcher remarkWatcher;
    /**
     * Supplied by the host; while it is null, isSelectAddress reports no address.
     */
    private OrderAddressView mOrderAddressView;
    List<OrderCoupon> usableOrderCouponList = new ArrayList<>();
    List<OrderCoupon> disableOrderCouponList = new ArrayList<>();

    List<OrderCoupon> usableDeliveryCouponList = new ArrayList<>();
    List<OrderCoupon> disableDeliveryCouponList = new ArrayList<>();

    private List<OrderCoupon> deliverCouponLis;

    public GenerateOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_create_order_new);
    }

    @Override
    public void setData(ConfirmOrder confirmOrder) {
        mConfirmOrder = confirmOrder;
        titleView.setText(confirmOrder.getStoreName());

        // A value of 1 hides the note. Any other value shows the name only when it is non-empty
        // and the channel check fails; otherwise the note's visibility is left as the previous
        // bind set it.
        if (confirmOrder.getSupportOnlinePay() == 1) {
            payName.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(confirmOrder.getSupportOnlinePayName()) && !AppUtils.isGoogleChannel(itemView.getContext())) {
                payName.setVisibility(View.VISIBLE);
                payName.setText(confirmOrder.getSupportOnlinePayName());
            }
        }

        countView.setText(itemView.getContext().getResources().getString(R.string.total_num, confirmOrder.getTotalQuantity()));

        // A fresh adapter is built on every bind, so the nested list always holds this order's
        // products.
        RecyclerViewAdapter<CreateOrderGoodsViewHolder, OrderGoods> mOrderAdapter = new RecyclerViewAdapter<CreateOrderGoodsViewHolder, OrderGoods>(confirmOrder.getProductList()) {
        };

        groupList.setAdapter(mOrderAdapter);

        dish_total.setValue(PriceFormatUtil.format(confirmOrder.getDishesAmount()));

        // The service charge row appears only for a positive amount; zero hides it.
        if (confirmOrder.getServerRateAmount().floatValue() > 0) {
            service_tax_total.setValue(PriceFormatUtil.format(confirmOrder.getServerRateAmount()));
            service_tax_total.setVisibility(View.VISIBLE);
        } else {
            service_tax_total.setVisibility(View.GONE);
        }

        taxAmount.setValue(PriceFormatUtil.format(confirmOrder.getTaxAmount()));

        taxRow.setTitle(itemView.getContext().getResources().getString(R.string.tax_total_price));
        taxRow.setValue(PriceFormatUtil.format(confirmOrder.getTaxTotalAmount()));

        packageRow.setValue(PriceFormatUtil.format(confirmOrder.getPackCharge()));
        sendPrice.setValue(PriceFormatUtil.format(confirmOrder.getDeliverCharge()));
        // subTotal shows the amount to pay, and subDiscount shows the coupon total narrowed to
        // float.
        subTotal.setPrice(confirmOrder.getPayAmount());
        subDiscount.setPrice((float) confirmOrder.getTotalCouponAmount().floatValue());
        // The delivery row is filled but hidden; the delivery charge appears instead as the
        // struck-through linePrice beside discountPrice.
        sendPrice.setVisibility(View.GONE);
        // setFlags replaces all of the paint's flags with strike-through rather than adding it to
        // the existing ones.
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        linePrice.setText(PriceFormatUtil.format(confirmOrder.getDeliverCharge()));

        discountPrice.setText(PriceFormatUtil.format(confirmOrder.getActiveDeliverAmount()));

        // The listener keeps the order it was built with; a new one replaces it on each bind.
        deliverFreeDescribe.setOnClickListener(new DeliverDescribeClickListener(confirmOrder));

        discountDeliverLayout.setDeliverData(confirmOrder);

        // Store discount and first-order reduction rows are shown only for positive amounts.
        if (confirmOrder.getStoreDiscountAmount() > 0) {
            shopDiscountPriceRow.setVisibility(View.VISIBLE);
            shopDiscountPriceRow.setValue(PriceFormatUtil.format(confirmOrder.getStoreDiscountAmount()));
        } else {
            shopDiscountPriceRow.setVisibility(View.GONE);
        }
        if (confirmOrder.getFirstOrderDerateAmount() > 0) {
            firstDiscountPriceRow.setVisibility(View.VISIBLE);
            firstDiscountPriceRow.setValue(PriceFormatUtil.format(confirmOrder.getFirstOrderDerateAmount()));
        } else {
            firstDiscountPriceRow.setVisibility(View.GONE);
        }

        // Both coupon helpers need mConfirmOrder, which is assigned at the top of this method.
        updateDiscountCoupon(confirmOrder);

        updateDeliveryCoupon(confirmOrder);

        // Detached before setText, because otherwise setting the text would fire the previous
        // watcher, which writes into the order it captured.
        if (remarkWatcher != null) {
            remarksView.removeTextChangedListener(remarkWatcher);
        }

        // An empty remark clears the field.
        if (!TextUtils.isEmpty(confirmOrder.getRemark())) {
            remarksView.setText(confirmOrder.getRemark());
        } else {
            remarksView.setText("");
        }

        // This watcher captures this bind's confirmOrder, so every edit updates that order's
        // remark.
        remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box stores an empty string, not null.
                if (TextUtils.isEmpty(s.toString())) {
                    confirmOrder.setRemark("");
                } else {
                    String remark = s.toString();
                    // Text over 140 characters is cut to the first 140 and written back. That
                    // write re-enters this method with 140 characters, which passes the check and
                    // stores the remark. The cursor is then moved to the end and a toast is shown;
                    // for example, pasting 150 characters keeps 140.
                    if (s.toString().length() > 140) {

                        remark = remarksView.getText().toString().substring(0, 140);
                        remarksView.setText(remark);
                        remarksView.setSelection(remark.length());
                        ToastUtil.showLongToast(getString(R.string.limit_140_words_tip));
                    }
                    confirmOrder.setRemark(remark);
                }
            }
        };
        remarksView.addTextChangedListener(remarkWatcher);

        // onRemarkFocused is read when focus changes, not when the listener is set, so the host
        // can register it after binding.
        remarksView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onRemarkFocused != null) {
                    onRemarkFocused.onFocused(hasFocus);
                }
            }
        });
    }

    /**
     * The row shows the order's coupon description. It stays tappable unless there are no usable
     * coupons and none is chosen; for example, a count of 0 with couponId 5 still lets the user
     * open the picker.
     */
    private void updateDiscountCoupon(ConfirmOrder confirmOrder) {
        discountPriceRow.setValue(confirmOrder.getCanCouponOneLevelDesc());
        if (confirmOrder.getCanCouponNum() <= 0 && confirmOrder.getCouponId() == 0) {
            discountPriceRow.setOnClickListener(null);
        } else {
            discountPriceRow.setOnClickListener(view -> startSelectCoupon(itemView.getContext()));
        }
    }

    /**
     * Rebuilds the delivery lists on every bind. A status 1 coupon becomes usable and enabled only
     * if its id is not already a value in the shared
     * CreateOrderNewActivity.selectDeliveryCouponIdsMap. Other statuses go to the disabled list,
     * and a status 1 coupon already in the map goes to neither.
     */
    private void updateDeliveryCoupon(ConfirmOrder confirmOrder) {
        usableDeliveryCouponList.clear();
        disableDeliveryCouponList.clear();
        List<OrderCoupon> coupons = confirmOrder.getDeliverCouponList();
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getStatus() == 1) {
                    if (!CreateOrderNewActivity.selectDeliveryCouponIdsMap.containsValue(coupons.get(i).getId()))
                        usableDeliveryCouponList.add(coupons.get(i).setEnable(true));
                } else {
                    disableDeliveryCouponList.add(coupons.get(i));
                }
            }
        }
        // The value colour is reset on each bind before one of three states is chosen.
        mDeliveryVoucherRowView.setValueColor(R.color.black_333333);
        // Gate based on the minimum spend, checked over the whole list regardless of status. State
        // 2 shows the chosen coupon's discount, state 1 shows how many coupons can be used, and
        // state 3 disables the row and shows the share action.
        if (getUseableDeliveryCoupon(mConfirmOrder.getDeliverCouponList())) {
            if (confirmOrder.getDeliverCouponId() > 0) {
                mDeliveryVoucherRowView.setOnClickListener(view -> startSelectDeliveryVoucher(itemView.getContext()));
                mDeliveryVoucherRowView.setValue(PriceFormatUtil.format(confirmOrder.getDeliverChargeDiscountAmount()));
                mDeliveryVoucherRowView.setDeliveryVoucherState(2);
                mDeliveryVoucherRowView.setShareOnclickListener(null);
            } else {
                if (usableDeliveryCouponList.size() > 0) {
                    mDeliveryVoucherRowView.setOnClickListener(view -> startSelectDeliveryVoucher(itemView.getContext()));
                    // For example, with 2 usable coupons the enable_discount_num string is
                    // formatted with 2.
                    mDeliveryVoucherRowView.setValue(String.format(itemView.getResources().getString(R.string.enable_discount_num), usableDeliveryCouponList.size()));
                    mDeliveryVoucherRowView.setDeliveryVoucherState(1);
                    mDeliveryVoucherRowView.setShareOnclickListener(null);
                } else {
                    mDeliveryVoucherRowView.setOnClickListener(null);
                    mDeliveryVoucherRowView.setValue("");
                    mDeliveryVoucherRowView.setDeliveryVoucherState(3);
                    mDeliveryVoucherRowView.setShareOnclickListener(mShareOnClickListener);
                }
            }
        } else {
            mDeliveryVoucherRowView.setOnClickListener(null);
            mDeliveryVoucherRowView.setValue("");
            mDeliveryVoucherRowView.setDeliveryVoucherState(3);
            mDeliveryVoucherRowView.setShareOnclickListener(mShareOnClickListener);
        }

    }

    /**
     * Opens the invite page in an in-app web view; it is attached only to rows in state 3.
     */
    private DeliveryVoucherRowView.MyOnClickListener mShareOnClickListener = new DeliveryVoucherRowView.MyOnClickListener() {
        @Override
        public void onClick() {
            WebViewActivity.startActivity(itemView.getContext(), "https://api.shop.example/app/InviteFriends/#/", "");
        }
    };

    /**
     * The row's context must be a FragmentActivity for the loading casts. A loading view covers
     * the fetch of store coupons by orderSn. On success it is dismissed and SelectCouponActivity
     * is started with the list, the order number, the amount used for coupon thresholds and, only
     * when positive, the current user coupon id.
     */
    private void startSelectCoupon(Context context) {

        LoadingView.showLoading(((FragmentActivity) context));

        String orderSn = mConfirmOrder.getOrderSn();
        HttpMethods.getInstance().storeCouponList(orderSn, new ZSubscriber<List<OrderCoupon>>() {
            @Override
            public void accept(List<OrderCoupon> couponList) throws Throwable {

                LoadingView.dismiss(((FragmentActivity) context));

                Intent intent = new Intent(itemView.getContext(), SelectCouponActivity.class);
                intent.putExtra("coupons", (Serializable) couponList);
                intent.putExtra("orderSn", mConfirmOrder.getOrderSn());
                if (mConfirmOrder.getUserCouponId() > 0) {
                    intent.putExtra("selectCouponId", mConfirmOrder.getUserCouponId());
                }
                intent.putExtra("totalAmount", getEnableDiscountTotalAmount());
                context.startActivity(intent);
            }

            // The loading view is dismissed after the base error handling, so a failed fetch does
            // not leave it showing.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingView.dismiss(((FragmentActivity) context));
            }
        });


    }


    /**
     * Blocked with a toast until an address is set. When allowed, the full delivery coupon list is
     * passed, not the usable list built in updateDeliveryCoupon.
     */
    private void startSelectDeliveryVoucher(Context context) {
        if (isSelectAddress()) {
            Intent intent = new Intent(itemView.getContext(), SelectDeliveryCouponActivity.class);
            intent.putExtra("coupons", (Serializable) mConfirmOrder.getDeliverCouponList());
            intent.putExtra("orderSn", mConfirmOrder.getOrderSn());
            if (mConfirmOrder.getDeliverCouponId() > 0) {
                intent.putExtra("selectCouponId", mConfirmOrder.getDeliverCouponId());
            }
            intent.putExtra("totalAmount", getEnableDiscountTotalAmount());
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.please_select_address, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An inner, non-static class, so it can reach itemView for the dialog's context; it shows the
     * order description of the order it captured.
     */
    class DeliverDescribeClickListener implements View.OnClickListener {

        ConfirmOrder order;

        DeliverDescribeClickListener(ConfirmOrder order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            DeliverDescribeDialog deliverDescribeDialog = new DeliverDescribeDialog(itemView.getContext(), R.layout.dialog_free_deliver_describe);
            deliverDescribeDialog.setContent(order.getOrderDesc());
            deliverDescribeDialog.show();
        }
    }


    /**
     * Tax-inclusive total plus packing charge, minus the store discount and first-order reduction.
     * For example, 50 + 5 - 8 - 2 = 45, so a coupon with a minimum spend of 45 qualifies because
     * the test is <=.
     */
    private double getEnableDiscountTotalAmount() {
        double amount = mConfirmOrder.getTaxTotalAmount() + mConfirmOrder.getPackCharge() - mConfirmOrder.getStoreDiscountAmount() - mConfirmOrder.getFirstOrderDerateAmount();
        return amount;
    }

    /**
     * Returns true if any coupon's minimum spend is at most the threshold amount, and marks each
     * such coupon enabled as it goes; a null list throws on size().
     */
    private boolean getUseAbleDiscountCoupon(List<OrderCoupon> coupons) {
        boolean isUseable = false;

        List<OrderCoupon> usableOrderCouponList = new ArrayList<>();
        List<OrderCoupon> disableOrderCouponList = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getMinConsumer() <= getEnableDiscountTotalAmount()) {
                usableOrderCouponList.add(coupons.get(i).setEnable(true));
            } else {
                disableOrderCouponList.add(coupons.get(i));
            }
        }
        if (usableOrderCouponList.size() > 0) isUseable = true;
        return isUseable;
    }

    /**
     * Like the method above, but a null list returns false. As a side effect it enables qualifying
     * coupons in the order's own list, and it logs the threshold amount on every iteration.
     */
    private boolean getUseableDeliveryCoupon(List<OrderCoupon> coupons) {
        boolean isUse = false;
        if (coupons == null) return isUse;

        List<OrderCoupon> usableOrderCouponList = new ArrayList<>();
        List<OrderCoupon> disableOrderCouponList = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            LogUtils.i(TAG, "getUseableDeliveryCoupon --> getEnableDiscountTotalAmount="+getEnableDiscountTotalAmount());
            if (coupons.get(i).getMinConsumer() <= getEnableDiscountTotalAmount()) {
                usableOrderCouponList.add(coupons.get(i).setEnable(true));
            } else {
                disableOrderCouponList.add(coupons.get(i));
            }
        }
        if (usableOrderCouponList.size() > 0) isUse = true;
        return isUse;
    }

    public EditText getRemarksView() {
        return remarksView;
    }

    public OnRemarkFocused getOnRemarkFocused() {
        return onRemarkFocused;
    }

    public void setOnRemarkFocused(OnRemarkFocused onRemarkFocused) {
        this.onRemarkFocused = onRemarkFocused;
    }


    public void setDeliverCouponList(List<OrderCoupon> deliverCouponLis) {
        this.deliverCouponLis = deliverCouponLis;
    }

    /**
     * True only when the host has supplied an address view and that view is not empty.
     */
    public boolean isSelectAddress() {

        if (mOrderAddressView != null && !mOrderAddressView.isEmpty()) {
            return true;
        }
        return false;
    }

    public void setOrderAddressView(OrderAddressView mOrderAddressView) {
        this.mOrderAddressView = mOrderAddressView;
    }

    /**
     * Called with the remark box's new focus state on every focus change.
     */
    public interface OnRemarkFocused {
        void onFocused(boolean focus);
    }
}
