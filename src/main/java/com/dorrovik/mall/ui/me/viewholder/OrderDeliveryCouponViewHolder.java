/*
 * Fills one delivery-coupon row from an OrderCoupon. setData sets the selection state, then the
 * text lines, then type-specific styling, then the click handlers. Whether the coupon is enabled
 * picks between a selectable check image and a covering mask. The coupon type picks the
 * background, the minimum-spend line and the value text. A row click goes to onItemClickedListener
 * with the coupon and its current adapter position. A tap on the detail strip expands or collapses
 * the usage rules. The view fields are filled by OrderDeliveryCouponViewHolder_ViewBinding before
 * setData reads them.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.coupon.CouponType;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;

import java.math.BigDecimal;

public class OrderDeliveryCouponViewHolder  extends RecyclerViewHolder<OrderCoupon> {

    @BindView(R.id.bgView)
    ImageView bgView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.tv_delivery_voucher_des)
    TextView tvDeliveryVoucherDes;
    @BindView(R.id.tvBubble)
    TextView tvBubble;
    @BindView(R.id.expiredView)
    ImageView expiredView;
    @BindView(R.id.checkBox)
    public ImageView checkBox;
    @BindView(R.id.mask)
    ImageView mask;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.lin_rules)
    LinearLayout lin_rules;

    @BindView(R.id.tv_rules)
    TextView tv_rules;

    @BindView(R.id.tv_newcomer_activities)
    TextView tv_newcomer_activities;
    @BindView(R.id.lin_detail)
    LinearLayout lin_detail;
    public OrderDeliveryCouponViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_delivery_coupon_list_item);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setData(OrderCoupon coupon) {
        // Holders are reused, so each branch sets the visibility of both checkBox and mask;
        // otherwise a recycled row could keep another coupon's state. The selected state is only
        // written while the check image is visible.
        if (coupon.isEnable()) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setSelected(coupon.isCheck());
            mask.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
        }
        tvName.setText(coupon.getName());

        // The validity window starts at the current device time, not at a coupon start time. Both
        // ends are formatted as yyyy-MM-dd.
        tvTime.setText(tvTime.getResources().getString(R.string.coupon_use_time,
                DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtils.formatTime(coupon.getExpireTime(), "yyyy-MM-dd")));

        // Only DeliveryFullReduction coupons show a minimum-spend threshold, with the currency
        // unit appended to the formatted amount. Every other type gets the fixed delivery_voucher
        // label.
        if (coupon.getType() == CouponType.DeliveryFullReduction.getValue()) {
            tvMin.setText(tvMin.getResources().getString(R.string.coupon_rule_min, PriceFormatUtil.format(coupon.getMinConsumer()) + CurrencyUnitUtil.getUnit()));
        } else {
            tvMin.setText(R.string.delivery_voucher);
        }

        // The range line is chosen in this order: the warehouse description as given, then the
        // store name inside coupon_use_range, then the all_currency string inside the same
        // template.
        if (!TextUtils.isEmpty(coupon.getLimitWarehouseDesc())) {
            tvRange.setText(coupon.getLimitWarehouseDesc());
        } else {
            if (!TextUtils.isEmpty(coupon.getStoreName())) {
                tvRange.setText(tvRange.getResources().getString(R.string.coupon_use_range, coupon.getStoreName()));
            } else {
                tvRange.setText(tvRange.getResources().getString(R.string.coupon_use_range, itemView.getResources().getString(R.string.all_currency)));
            }
        }
        // The use_rules label and the instructions become two HTML spans, dark then grey.
        // String.format writes a null instructions value as the text "null".
        tv_rules.setText(Html.fromHtml(String.format("<span style='color:#111111'>%s </span>" + "<span style='color:#666666'>%s</span>", ResourceUtil.getResString(R.string.use_rules),coupon.getInstructions())));

        // Only the two delivery types are styled here. For any other type value, bgView, tvBubble
        // and tvDeliveryVoucherDes are left as they were.
        if (coupon.getType() == CouponType.DeliveryFullReduction.getValue()) {
            bgView.setBackgroundResource(R.drawable.bg_coupon_red);
            tvBubble.setVisibility(View.GONE);
            tvDeliveryVoucherDes.setText(PriceFormatUtil.format(coupon.getAmount()));
        } else if (coupon.getType() == CouponType.Delivery.getValue()) {
            bgView.setBackgroundResource(R.drawable.bg_delivery_voucher_yellow);
            // The stored amount is scaled by 10 to get the discount figure; for example, 0.8
            // becomes 8.0. Building the BigDecimal from discount + "" takes the digits
            // Float.toString prints, not the float's exact binary value. A discount of exactly
            // zero shows the free label with no bubble.
            float discount = coupon.getAmount() * 10;
            if (0.0f == discount) {
                tvBubble.setVisibility(View.GONE);
                tvDeliveryVoucherDes.setText(R.string.free);
            } else {
                tvBubble.setVisibility(View.VISIBLE);
                tvBubble.setText(R.string.delivery_voucher_discount);
                tvDeliveryVoucherDes.setText(PriceFormatUtil.compareNumberNoZeros(new BigDecimal(discount + "")));
            }
        }

        final int type = coupon.getPushType();
        if (type == 1) {
            tv_newcomer_activities.setVisibility(View.GONE);
        } else {
            tv_newcomer_activities.setVisibility(View.GONE);
        }

        // The expired marker is hidden on every bind, whatever the coupon's expire time.
        expiredView.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored. The position is read when the click
                // happens, so it follows any moves since this bind.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(v, coupon, getAbsoluteAdapterPosition());
                }
            }
        });
        // Toggles the usage rules section and the arrow icon
        lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of lin_rules is the only expansion state. setData never resets
                // it, so a recycled row keeps the expansion of the coupon it last showed.
                if(lin_rules.getVisibility() == View.GONE){
                    iv_icon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_up_gray));
                    lin_rules.setVisibility(View.VISIBLE);

                }else{
                    iv_icon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_down_gray));
                    lin_rules.setVisibility(View.GONE);

                }
            }
        });

    }

}
