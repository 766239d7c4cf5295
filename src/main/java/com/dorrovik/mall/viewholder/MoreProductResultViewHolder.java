/*
 * Binds one product into a card of a paged product list. setData loads the picture, name and
 * lowest price, and masks the card when status is not 1. When discountFlag is 1 it shows a
 * discount badge and the tax price struck through. It also wires the cart stepper and a tap that
 * opens the dish detail by product id. Every card shares one CartViewModel held in a static field,
 * created by the first holder built, and the stepper is bound to it with the entity on each bind.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Product card of the "more products" page of a home broadcast component: picture, name, lowest
 * price, discount badge with the struck-through list price, an unavailable mask and the cart
 * stepper. A tap opens the dish detail.
 */
public class MoreProductResultViewHolder extends RecyclerViewHolder<SearchProductEntity> {

    /** shared by all cards; it only carries the cart count channel */
    private static CartViewModel sCartViewModel;

    private final ImageView mIv;
    private final TextView mTv;
    private final PriceView mPriceView;
    private final AmountView mAmountView;
    private final TextView mTvDiscountStyle;
    private final TextView mTvScribingPrice;
    private final ImageView mMask;
    private final TextView mTvMask;

    public MoreProductResultViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_product_item);
        mIv = itemView.findViewById(R.id.iv);
        mTv = itemView.findViewById(R.id.tv);
        mPriceView = itemView.findViewById(R.id.unit);
        mAmountView = itemView.findViewById(R.id.amountView);
        mTvDiscountStyle = itemView.findViewById(R.id.tvDiscountStyle);
        mTvScribingPrice = itemView.findViewById(R.id.tv_scribing_price);
        mMask = itemView.findViewById(R.id.mask);
        mTvMask = itemView.findViewById(R.id.tv_mask);
        // Only the first holder ever constructed creates the view model. Every later holder of
        // this class, in any list, reuses it for as long as the process lives.
        if (sCartViewModel == null) {
            sCartViewModel = new CartViewModel();
        }
    }

    @Override
    public void setData(SearchProductEntity entity) {
        // A null item returns at once, so the reused card keeps whatever it showed for its
        // previous item.
        if (entity == null) {
            return;
        }
        // The resize suffix requests a 500x300 image for the card, with the default picture shown
        // while loading and on failure.
        Glide.with(mIv).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img))
                .load(entity.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").into(mIv);
        mTv.setText(entity.getName());
        mPriceView.setPrice(entity.getLowestPrice());
        // Any status other than 1 counts as unavailable. It drives the mask, its label and,
        // further down, the stepper.
        boolean unavailable = entity.getStatus() != 1;
        mMask.setVisibility(unavailable ? View.VISIBLE : View.GONE);
        mTvMask.setVisibility(unavailable ? View.VISIBLE : View.GONE);
        if (entity.getDiscountFlag() == 1) {
            mTvDiscountStyle.setVisibility(View.VISIBLE);
            mTvScribingPrice.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed into the existing paint flags so the others are kept.
            // Setting it again on a rebind changes nothing.
            mTvScribingPrice.getPaint().setFlags(mTvScribingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // 8.50 shows as "8.5", 8.00 as "8"
            String discount = entity.getDiscount().remainder(BigDecimal.ONE).floatValue() > 0
                    ? entity.getDiscount().floatValue() + ""
                    : entity.getDiscount().intValue() + "";
            // For Chinese, the number is followed by the discount sign, e.g. "8.5" plus the sign.
            // Other languages get StringUtil's percent form of the same number string.
            if ("zh".equals(BaseApplication.getInstance().getAppLanguage(itemView.getContext()))) {
                mTvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            } else {
                mTvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            // The struck-through figure is the tax price with the current currency unit in front,
            // formatted by PriceFormatUtil rather than by PriceView.
            mTvScribingPrice.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(entity.getTaxPrice()));
        } else {
            mTvDiscountStyle.setVisibility(View.GONE);
            mTvScribingPrice.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the stepper's space, so unavailable cards keep the same
        // layout as available ones.
        mAmountView.setVisibility(unavailable ? View.INVISIBLE : View.VISIBLE);
        // The entity is kept on the stepper's tag, and bindGoods links the stepper to the shared
        // view model for this product.
        mAmountView.setTag(entity);
        mAmountView.bindGoods(sCartViewModel, entity, false);
        // The listener is replaced on every bind, so a tap always opens the product currently
        // shown, by its id.
        itemView.setOnClickListener(v -> DishesDetailActivity.start(v.getContext(), entity.getId()));
    }
}
