/*
 * Shows the delivery-fee breakdown of an order confirmation: the original fee, a full-minus
 * reduction, an optional discount row, an optional delivery coupon row, the resulting subtotal,
 * and a struck-through original price beside the charged price with the saved amount. Construction
 * inflates the layout into this view and caches each child it uses, so setDeliverData can be
 * called any number of times afterwards and only rewrites text and visibility. A pre-draw listener
 * keeps the row label widths equal to the original-fee label, independent of the data.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

public class DiscountDeliverLayout extends LinearLayout {
    TextView discountPrice;
    TextView linePrice;
    ConstraintLayout constraintLayout;
    ImageView iv_triangle;
    TextView tv_deliverTransport_tip;
    TextView tv_minus_fee;
    TextView tv_originalDeliveryFee;
    TextView tv_fullMinus;
    TextView tv_discount;
    TextView tv_deliveryFeeSubtotal;
    TextView tv_deliveryFeeSubtotalDesc;
    TextView tv_fullMinusDesc;
    TextView tv_discountDesc;
    TextView tv_fullMinusName;
    TextView tv_discountName;
    TextView tv_originalDeliveryFeeTip;
    TextView tv_deliveryFeeSubtotalTip;
    TextView tv_deliver_coupon;
    TextView tv_deliver_coupon_discount;
    TextView tv_deliver_coupon_vlues;
    LinearLayout ll_discount;
    public DiscountDeliverLayout(Context context) {
        this(context, null);
    }

    public DiscountDeliverLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountDeliverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor funnels here, so initView runs once per instance whether the view
     * is created from code or from XML.
     */
    public DiscountDeliverLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, which is why the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_discount_deliver_layout,this);
        tv_originalDeliveryFee = findViewById(R.id.tv_originalDeliveryFee);
        tv_fullMinusName = findViewById(R.id.tv_fullMinusName);
        tv_fullMinus = findViewById(R.id.tv_fullMinus);
        tv_originalDeliveryFeeTip = findViewById(R.id.originalDeliveryFeeTip);
        tv_deliveryFeeSubtotalTip = findViewById(R.id.deliveryFeeSubtotalTip);
        tv_fullMinusDesc = findViewById(R.id.tv_fullMinusDesc);
        tv_discountName = findViewById(R.id.tv_discountName);
        tv_discount = findViewById(R.id.tv_discount);
        tv_discountDesc = findViewById(R.id.tv_discountDesc);
        tv_deliveryFeeSubtotal = findViewById(R.id.tv_deliveryFeeSubtotal);
        tv_deliveryFeeSubtotalDesc = findViewById(R.id.tv_deliveryFeeSubtotalDesc);
        tv_minus_fee=findViewById(R.id.tv_minus_fee);
        linePrice =findViewById( R.id.linePrice);
        // Draws linePrice crossed out, marking it as the fee before reductions.
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountPrice =findViewById( R.id.discountPrice);
        constraintLayout = findViewById(R.id.constraintLayout);
        iv_triangle =findViewById(R.id.iv_triangle);
        tv_deliverTransport_tip =findViewById( R.id.tv_deliverTransport_tip);
        tv_deliver_coupon = findViewById(R.id.tv_deliver_coupon);
        tv_deliver_coupon_vlues = findViewById(R.id.tv_deliver_coupon_vlues);
        tv_deliver_coupon_discount = findViewById(R.id.tv_deliver_coupon_discount);
        ll_discount = findViewById(R.id.ll_discount);
        // Runs before every draw and is never removed. It copies the measured width of the
        // original-fee label to the other row labels so their value columns line up, only when it
        // changed (setting it again would ask for a new layout on every frame). Returning true lets
        // the draw go ahead.
        tv_originalDeliveryFeeTip.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Read on each pre-draw, so the copied width follows the label whenever it is
                // re-measured, for example after its text changes.
                int width = tv_originalDeliveryFeeTip.getMeasuredWidth();
                // Only tv_fullMinusName is compared; the other three labels get the same width in
                // this block, so they are taken to match it.
                if (tv_fullMinusName!=null && tv_fullMinusName.getLayoutParams().width != width){
                    ViewGroup.LayoutParams layoutParams = tv_fullMinusName.getLayoutParams();
                    layoutParams.width = width;
                    tv_fullMinusName.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams1 = tv_discountName.getLayoutParams();
                    layoutParams1.width =  width;
                    tv_discountName.setLayoutParams(layoutParams1);

                    ViewGroup.LayoutParams layoutParams11 = tv_deliver_coupon.getLayoutParams();
                    layoutParams11.width =  width;
                    tv_deliver_coupon.setLayoutParams(layoutParams11);
                    ViewGroup.LayoutParams layoutParams2 = tv_deliveryFeeSubtotalTip.getLayoutParams();
                    layoutParams2.width= width;
                    tv_deliveryFeeSubtotalTip.setLayoutParams(layoutParams2);
                }
                return true;
            }
        });
    }

    /**
     * Needs a non-null confirmData whose original, active and coupon amount getters return
     * non-null numbers, since floatValue is called on them directly. Every field is rewritten on
     * each call, so rebinding with another order leaves nothing from the previous one.
     */
    public void setDeliverData(ConfirmOrder confirmData){
        // TextUtils.isEmpty treats null and an empty tip alike, hiding the row with GONE so it
        // takes no space.
        if(TextUtils.isEmpty(confirmData.getDeliverTransportTip())){
            tv_deliverTransport_tip.setVisibility(GONE);
        }else {
            tv_deliverTransport_tip.setVisibility(VISIBLE);
            tv_deliverTransport_tip.setText(confirmData.getDeliverTransportTip());
        }
        tv_originalDeliveryFee.setText(PriceFormatUtil.format(confirmData.getOriginalDeliverAmount()));
        // Name labels get a full-width colon appended; the full-minus row is always shown, even
        // for a zero amount.
        tv_fullMinusName.setText(confirmData.getActiveFullMinusName()+"：");
        tv_fullMinus.setText(PriceFormatUtil.format(confirmData.getActiveFullMinusAmount()));
        tv_fullMinusDesc.setText(confirmData.getActiveFullMinusDesc());
        // The discount row depends on the description, not the amount.
        if (!TextUtils.isEmpty(confirmData.getActiveDiscountDesc())) {
            ll_discount.setVisibility(VISIBLE);
            tv_discountName.setText(confirmData.getActiveDiscountName()+"：");
            tv_discount.setText(PriceFormatUtil.format(confirmData.getActiveDiscountAmount()));
            tv_discountDesc.setText(confirmData.getActiveDiscountDesc());
        }else {
            // GONE removes the whole discount row, so the rows below move up.
            ll_discount.setVisibility(GONE);
        }
        tv_deliveryFeeSubtotal.setText(PriceFormatUtil.format(confirmData.getActiveDeliverAmount()));
        // Only a flag of exactly 1 shows the subtotal note; any other value makes it INVISIBLE,
        // which keeps its space so the row height stays the same between orders.
        if (confirmData.getDeliverSubtotalTip()==1){
            tv_deliveryFeeSubtotalDesc.setVisibility(VISIBLE);
            tv_deliveryFeeSubtotalDesc.setText(confirmData.getDeliverSubtotalDesc());
        }else {
            tv_deliveryFeeSubtotalDesc.setVisibility(INVISIBLE);
        }

        linePrice.setText(PriceFormatUtil.format(confirmData.getOriginalDeliverAmount()));
        discountPrice.setText(PriceFormatUtil.format(confirmData.getActiveDeliverAmount()));
        // Saved amount as original minus charged fee, done in float; e.g. original 8.00 and active
        // 5.00 give 3.0, which is formatted and put, with the unit from CurrencyUnitUtil, into the
        // deliver_minus_desc format string.
        float v=confirmData.getOriginalDeliverAmount().floatValue()-confirmData.getActiveDeliverAmount().floatValue();
        tv_minus_fee.setText(String.format(getContext().getString(R.string.deliver_minus_desc),PriceFormatUtil.format(v),CurrencyUnitUtil.getUnit()));

        // Any nonzero coupon amount, negative included, shows all three coupon views; exactly 0
        // hides the three with GONE so they take no space.
        if (confirmData.getDeliveryCouponAmount().floatValue() != 0.0F){
            tv_deliver_coupon.setVisibility(VISIBLE);
            tv_deliver_coupon_vlues.setVisibility(VISIBLE);
            tv_deliver_coupon_discount.setVisibility(VISIBLE);
            tv_deliver_coupon.setText(confirmData.getDeliveryCouponName()+"：");
            tv_deliver_coupon_vlues.setText(PriceFormatUtil.format(confirmData.getDeliveryCouponAmount().floatValue()));
            tv_deliver_coupon_discount.setText(confirmData.getDeliveryCouponDesc());
        }else {
            tv_deliver_coupon.setVisibility(GONE);
            tv_deliver_coupon_vlues.setVisibility(GONE);
            tv_deliver_coupon_discount.setVisibility(GONE);
        }
    }
}
