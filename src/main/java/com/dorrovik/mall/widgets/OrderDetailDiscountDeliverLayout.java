/*
 * Shows an order's delivery-fee breakdown: the original fee, the full-minus and discount activity
 * amounts, the subtotal after activities, the delivery coupon deduction and a delivery coupon row.
 * Every constructor leads to initView, which inflates the layout into this LinearLayout and caches
 * the child TextViews; setDeliverData then fills them from either a ConfirmOrder or an
 * OrderDetail. The ConfirmOrder overload sets five amount texts and changes no visibility. The
 * OrderDetail overload also sets names, descriptions and currency-aware amounts, and shows or
 * hides the optional rows.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.lanriza.kit.utils.LogUtils;
import com.lanriza.kit.utils.PriceFormatUtil;

public class OrderDetailDiscountDeliverLayout extends LinearLayout {

    private static final String TAG = OrderDetailDiscountDeliverLayout.class.getSimpleName();

    /**
     * Label, amount and description views for each breakdown row; all stay null until initView has
     * looked them up.
     */
    private TextView mTvOriginalDeliveryFeeTip;
    private TextView mTvOriginalDeliveryFee;
    private TextView mTvActivityFullDecreaseTip;
    private TextView mTvActivityFullDecreaseFee;
    private TextView mTvActivityFullDecreaseDesc;
    private TextView mTvActivityFullDiscountTip;
    private TextView mTvActivityFullDiscountFee;
    private TextView mTvActivityFullDiscountDesc;
    private TextView mTvActivityFeeSubtotalTip;
    private TextView mTvActivityFeeSubtotalFee;
    private TextView mTvActivityFeeSubtotalDesc;
    private TextView mTvDeliveryCouponDeductionTip;
    private TextView mTvDeliveryCouponDeductionFee;
    private TextView mTvDeliveryCouponDeductionDesc;

    /**
     * Name, amount and description of the delivery coupon; the OrderDetail overload shows or hides
     * these three together.
     */
    TextView tv_deliver_coupon;
    TextView tv_deliver_coupon_vlues;
    TextView tv_deliver_coupon_discount;

    /**
     * discountPrice receives the active deliver amount and linePrice the original one, both
     * formatted without a currency name.
     */
    TextView discountPrice;
    TextView linePrice;

    public OrderDetailDiscountDeliverLayout(Context context) {
        this(context, null);
    }

    public OrderDetailDiscountDeliverLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailDiscountDeliverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The other constructors chain here, so initView runs once per instance; this four-argument
     * LinearLayout constructor needs API level 21.
     */
    public OrderDetailDiscountDeliverLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below must come after it or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_detail_discount_deliver_layout, this);

        mTvOriginalDeliveryFeeTip = findViewById(R.id.tv_original_delivery_fee_tip);
        mTvOriginalDeliveryFee = findViewById(R.id.tv_original_delivery_fee);

        mTvActivityFullDecreaseTip = findViewById(R.id.tv_activity_full_decrease_tip);
        mTvActivityFullDecreaseFee = findViewById(R.id.tv_activity_full_decrease_fee);
        mTvActivityFullDecreaseDesc = findViewById(R.id.tv_activity_full_decrease_desc);

        mTvActivityFullDiscountTip = findViewById(R.id.tv_activity_full_discount_tip);
        mTvActivityFullDiscountFee = findViewById(R.id.tv_activity_full_discount_fee);
        mTvActivityFullDiscountDesc = findViewById(R.id.tv_activity_full_discount_desc);

        mTvActivityFeeSubtotalTip = findViewById(R.id.tv_delivery_fee_subtotal_tip);
        mTvActivityFeeSubtotalFee = findViewById(R.id.tv_delivery_fee_subtotal_fee);
        mTvActivityFeeSubtotalDesc = findViewById(R.id.tv_delivery_fee_subtotal_desc);

        mTvDeliveryCouponDeductionTip = findViewById(R.id.tv_delivery_coupon_deduction_tip);
        mTvDeliveryCouponDeductionFee = findViewById(R.id.tv_delivery_coupon_deduction_fee);
        mTvDeliveryCouponDeductionDesc = findViewById(R.id.tv_delivery_coupon_deduction_desc);

        tv_deliver_coupon = findViewById(R.id.tv_deliver_coupon);
        tv_deliver_coupon_vlues = findViewById(R.id.tv_deliver_coupon_vlues);
        tv_deliver_coupon_discount = findViewById(R.id.tv_deliver_coupon_discount);
        discountPrice = findViewById(R.id.discountPrice);
        linePrice = findViewById(R.id.linePrice);
    }

    /**
     * Uses the single-argument formatter and sets only amounts, so any row that an earlier
     * OrderDetail call hid stays hidden.
     */
    public void setDeliverData(ConfirmOrder result) {
        mTvOriginalDeliveryFee.setText(PriceFormatUtil.format(result.getOriginalDeliverAmount()));
        discountPrice.setText(PriceFormatUtil.format(result.getActiveDeliverAmount()));
        linePrice.setText(PriceFormatUtil.format(result.getOriginalDeliverAmount()));
        mTvActivityFullDecreaseFee.setText(PriceFormatUtil.format(result.getActiveFullMinusAmount()));
        mTvActivityFullDiscountFee.setText(PriceFormatUtil.format(result.getActiveDiscountAmount()));
    }

    /**
     * Main-column amounts pass getCurrencyName to the formatter, while discountPrice, linePrice
     * and the coupon deduction text are formatted without it.
     */
    public void setDeliverData(OrderDetail result) {
        mTvOriginalDeliveryFee.setText(PriceFormatUtil.format(result.getOriginalDeliverAmount(), result.getCurrencyName()));
        discountPrice.setText(PriceFormatUtil.format(result.getActiveDeliverAmount()));
        linePrice.setText(PriceFormatUtil.format(result.getOriginalDeliverAmount()));
        mTvActivityFullDecreaseTip.setText(result.getActiveFullMinusName() + "：");
        mTvActivityFullDecreaseFee.setText(PriceFormatUtil.format(result.getActiveFullMinusAmount(), result.getCurrencyName()));
        mTvActivityFullDecreaseDesc.setText(result.getActiveFullMinusDesc());

        // TextUtils.isEmpty is true for null and for "", so only the description decides this row;
        // a name or amount alone does not show it.
        if (!TextUtils.isEmpty(result.getActiveDiscountDesc())) {
            mTvActivityFullDiscountTip.setText(result.getActiveDiscountName() + "：");
            mTvActivityFullDiscountFee.setText(PriceFormatUtil.format(result.getActiveDiscountAmount(), result.getCurrencyName()));
            mTvActivityFullDiscountDesc.setText(result.getActiveDiscountDesc());
            mTvActivityFullDiscountTip.setVisibility(VISIBLE);
            mTvActivityFullDiscountFee.setVisibility(VISIBLE);
            mTvActivityFullDiscountDesc.setVisibility(VISIBLE);
        } else {
            mTvActivityFullDiscountTip.setVisibility(GONE);
            mTvActivityFullDiscountFee.setVisibility(GONE);
            mTvActivityFullDiscountDesc.setVisibility(GONE);
        }

        mTvActivityFeeSubtotalFee.setText(PriceFormatUtil.format(result.getActiveDeliverAmount(), result.getCurrencyName()));
        // Only a flag of exactly 1 shows the description; INVISIBLE, unlike GONE, keeps the view's
        // space in the layout.
        if (result.getDeliverSubtotalTip() == 1) {
            mTvActivityFeeSubtotalDesc.setVisibility(VISIBLE);
            mTvActivityFeeSubtotalDesc.setText(result.getDeliverSubtotalDesc());
        } else {
            mTvActivityFeeSubtotalDesc.setVisibility(INVISIBLE);
        }
        mTvDeliveryCouponDeductionFee.setText(PriceFormatUtil.format(result.getDiscountCouponCharge(), result.getCurrencyName()));

        // A minus sign goes before the formatted charge, which carries no currency name here.
        String deductionText = String.format("-%s", PriceFormatUtil.format(result.getDiscountCouponCharge()));

        /* 配送费优惠券折扣按运费减去满减金额后的费用计算 */
        float preDeductionFee = result.getOriginalDeliverAmount().floatValue() - Math.abs(result.getActiveFullMinusAmount().floatValue());
        LogUtils.i(TAG, "setDeliverData --> getDiscountCouponCharge=" + result.getDiscountCouponCharge().floatValue() + ",preDeductionFee=" + preDeductionFee);
        // Scales the charge against the base on a ten-point scale. For an original fee of 8 and a
        // full-minus amount of -2 (or 2, since Math.abs drops the sign), preDeductionFee is 6, and
        // a charge of 3 gives 3 / 6 * 10 = 5.0. A base of 0 gives Infinity, or NaN when the charge
        // is also 0; the check below replaces the text in both cases.
        float discount = result.getDiscountCouponCharge().floatValue() / preDeductionFee * 10f;
        // The resource string gets the deduction text and the ratio; it is built even when the
        // check below replaces it.
        String deductionResult = String.format(getResources().getString(R.string.delivery_coupon_deduction_fee), deductionText, discount);
        // A zero base fee, or an exact float zero reached when the coupon charge is 0, switches
        // to the "free" wording, which takes no ratio argument.
        if (preDeductionFee == 0f || discount == 0f) {
            deductionResult = String.format(getResources().getString(R.string.delivery_coupon_deduction_fee_free), deductionText);
        }
        LogUtils.i(TAG, "setDeliverData --> discount=" + discount + ",result=" + deductionResult);
        // This composed string becomes the row's final text, replacing the amount set on the same
        // view earlier in this method.
        mTvDeliveryCouponDeductionFee.setText(deductionResult);
        // Any amount whose float value is not exactly 0, negative ones included, shows the coupon
        // row.
        if(result.getDeliveryCouponAmount().floatValue() !=0){
            tv_deliver_coupon.setText(result.getDeliveryCouponName());
            tv_deliver_coupon_vlues.setText(PriceFormatUtil.format(result.getDeliveryCouponAmount(), result.getCurrencyName()));
            tv_deliver_coupon_discount.setText(result.getDeliveryCouponDesc());
            tv_deliver_coupon.setVisibility(VISIBLE);
            tv_deliver_coupon_vlues.setVisibility(VISIBLE);
            tv_deliver_coupon_discount.setVisibility(VISIBLE);
        }else {
            tv_deliver_coupon.setVisibility(GONE);
            tv_deliver_coupon_vlues.setVisibility(GONE);
            tv_deliver_coupon_discount.setVisibility(GONE);
        }
    }

}
