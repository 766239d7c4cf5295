/*
 * Fills one product card from a ContentData in setData, which returns early on null and otherwise
 * sets the visibility of the mask, the sold-out label, the discount label and the struck price on
 * each call. The price view and the struck price both take their unit from
 * CurrencyUnitUtil.checkUnit on the item's currency name, so they show the same unit. The discount
 * label's text depends on the app language.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

/**
 * One product card inside the supermarket hot-style row: image, name, price, optional discount label
 * with struck-through tax price, and a sold-out mask. Taps are handled by the hosting
 * SuperHotStyleViewHolder.
 */
public class SuperHotStyleItemViewHolder extends RecyclerViewHolder<ContentData> {
    @BindView(R.id.iv)
    ShapeableImageView mIv;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.iv_maskView)
    ShapeableImageView iv_maskView;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;
    @BindView(R.id.tv_name)
    TextView tv_name;

    public SuperHotStyleItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_hot_style_item);
    }

    @Override
    public void setData(ContentData data) {
        // A null item returns before any view is touched, so a recycled card keeps whatever it
        // showed before.
        if (data == null) {
            return;
        }
        // Runs before checkUnit is called below for the price view and the struck price.
        CurrencyUnitUtil.updateUnit(data.getCurrencyName());
        // Any status other than 1 (on sale) shows the mask and the sold-out label.
        boolean soldOut = data.getProductStatus() != 1;
        iv_maskView.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        tv_sold_out.setVisibility(soldOut ? View.VISIBLE : View.GONE);

        // The image URL gets an image/resize query asking for height 300 and width 500; the
        // default drawable shows while loading and on error.
        GlideManager.displayImageCache(mIv, data.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500",
                new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
        tv_name.setText(data.getTitle());
        priceView.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
        priceView.setPrice(data.getProductPrice());
        // A flag of 1 with a null discount still takes the else branch, so both discount views are
        // hidden rather than shown empty.
        if (data.getProductDiscountFlag() == 1 && data.getProductDiscount() != null) {
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // The OR keeps the paint's other flags, and setting the flag again on a reused card
            // changes nothing.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Whole discounts drop the decimal: 8.5 shows "8.5", 8.0 shows "8".
            String discount;
            if (data.getProductDiscount().remainder(BigDecimal.ONE).floatValue() > 0) {
                discount = "" + data.getProductDiscount().floatValue();
            } else {
                discount = "" + data.getProductDiscount().intValue();
            }
            String language = BaseApplication.getInstance().getAppLanguage(itemView.getContext());
            // Exact match only: any other language code, including a regional form of it, gets the
            // percent text.
            if ("zh".equals(language)) {
                tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            } else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            // The struck-through price is the tax price, not the productPrice shown in priceView.
            tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(data.getCurrencyName())
                    + PriceFormatUtil.format(data.getProductTaxPrice()));
        } else {
            // Hidden explicitly so a recycled card that had a discount does not keep showing it.
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }
    }
}
