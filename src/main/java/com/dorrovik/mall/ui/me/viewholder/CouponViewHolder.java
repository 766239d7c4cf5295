/*
 * Fills a recycled coupon row from a CouponItem in one pass of setData, then resets the rules
 * panel to closed so each bind starts collapsed; onClick later changes only the panel and its
 * arrow. The list kind set through setCouponType is read inside setData, so it must be set before
 * the row is bound. Discount and cash coupons differ in value text, badge and background colour.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CouponItem;
import com.dorrovik.mall.entity.coupon.CouponType;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;

import java.math.BigDecimal;

/**
 * One coupon of "my coupons": name, validity, minimum order, usable range, value and type badge,
 * and a rules panel that opens and closes with the detail row (wired by CouponViewHolder_ViewBinding
 * to {@link #onClick(View)}). Coupons of the disabled list (coupon type "2") carry the expired
 * stamp.
 */
public class CouponViewHolder extends RecyclerViewHolder<CouponItem> {

    /**
     * No field here is assigned in this class, so every field must be set before setData or
     * onClick runs.
     */
    ImageView bgView;
    TextView tvName;
    TextView tvTime;
    TextView tvMin;
    TextView tvRange;
    TextView tvValue;
    TextView tvBubble;
    ImageView expiredView;
    TextView tv_detail;
    TextView tv_newcomer_activities;
    TextView tv_store_exclusive;
    ImageView iv_icon;
    LinearLayout lin_rules;
    TextView tv_rules;

    /** "1": usable list, "2": used or expired list */
    private String mCouponType = "1";

    public CouponViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_coupon_item);
    }

    public void setCouponType(String couponType) {
        mCouponType = couponType;
    }

    @Override
    public void setData(CouponItem data) {
        tvName.setText(data.getName());
        // An effect time of 0 or less shows today as the start date.
        long start = data.getEffectTime() > 0 ? data.getEffectTime() : System.currentTimeMillis();
        tvTime.setText(tvTime.getResources().getString(R.string.coupon_use_time,
                DateUtils.formatTime(start, "yyyy-MM-dd"), DateUtils.formatTime(data.getExpireTime(), "yyyy-MM-dd")));
        tvMin.setText(tvMin.getResources().getString(R.string.coupon_rule_min,
                PriceFormatUtil.format(data.getMinConsumer()) + CurrencyUnitUtil.getUnit()));
        // A null or empty store name means the coupon works everywhere, so the all_currency text
        // is shown.
        String range = !TextUtils.isEmpty(data.getStoreName()) ? data.getStoreName()
                : itemView.getResources().getString(R.string.all_currency);
        tvRange.setText(tvRange.getResources().getString(R.string.coupon_use_range, range));

        if (data.getType() == CouponType.Discount.getValue()) {
            // a discount coupon stores the rate, e.g. 0.85 shows as 8.5 (0 means free)
            float rate = 10 * data.getAmount();
            if (rate == 0) {
                tvValue.setText(R.string.free);
            } else {
                // String.valueOf turns the float into its short decimal text first, so the
                // BigDecimal does not carry the float's binary fraction digits.
                tvValue.setText(PriceFormatUtil.compareNumberNoZeros(new BigDecimal(String.valueOf(rate))));
            }
            tvBubble.setText(R.string.discount_sign);
            bgView.setBackgroundResource(R.drawable.bg_coupon_yellow);
        } else {
            // A cash coupon shows its amount, with the currency unit as the badge.
            tvValue.setText(PriceFormatUtil.format(data.getAmount()));
            tvBubble.setText(CurrencyUnitUtil.getUnit());
            bgView.setBackgroundResource(R.drawable.bg_coupon_red);
        }

        // pushType 0 marks a store-exclusive coupon and 1 a newcomer one; any other value shows
        // neither tag.
        if (data.getPushType() == 0) {
            tv_store_exclusive.setVisibility(View.VISIBLE);
            tv_newcomer_activities.setVisibility(View.GONE);
        } else if (data.getPushType() == 1) {
            tv_newcomer_activities.setVisibility(View.VISIBLE);
            tv_store_exclusive.setVisibility(View.GONE);
        } else {
            tv_newcomer_activities.setVisibility(View.GONE);
            tv_store_exclusive.setVisibility(View.GONE);
        }

        // The rules label and the instructions go into two spans of different greys; null
        // instructions show as an empty second span.
        tv_rules.setText(Html.fromHtml(String.format("<span style=\"color:#111111\">%s </span><span style=\"color:#666666\">%s</span>",
                ResourceUtil.getResString(R.string.use_rules), data.getInstructions() == null ? "" : data.getInstructions())));
        // Closed on every bind so a recycled row never shows another coupon's open rules.
        lin_rules.setVisibility(View.GONE);
        iv_icon.setImageResource(R.drawable.ic_down_gray);

        // Any type other than "2", null included, counts as the usable list.
        boolean disabled = "2".equals(mCouponType);
        expiredView.setVisibility(disabled ? View.VISIBLE : View.GONE);
        // Only the background image is dimmed; the texts stay fully opaque.
        bgView.setAlpha(disabled ? 0.5f : 1f);
    }

    /**
     * Tap on the detail row: opens or closes the rules panel.
     */
    public void onClick(View view) {
        // Visibility is the only state kept, so each tap reads it to decide; any state other than
        // GONE is treated as open and closes the panel.
        if (lin_rules.getVisibility() == View.GONE) {
            iv_icon.setImageResource(R.drawable.ic_up_gray);
            lin_rules.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setImageResource(R.drawable.ic_down_gray);
            lin_rules.setVisibility(View.GONE);
        }
    }
}
