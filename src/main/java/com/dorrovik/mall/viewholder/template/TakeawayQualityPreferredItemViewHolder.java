/*
 * Shows one quality-preferred takeaway item: its picture, title and price, a sold-out overlay,
 * and, for discounted items, a discount label and a struck-through original price. All the work
 * happens in setData. On every call it sets the visibility of the overlay and discount views in
 * both branches, so a recycled holder shows the right ones for its new item.
 */
package com.dorrovik.mall.viewholder.template;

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

public class TakeawayQualityPreferredItemViewHolder extends RecyclerViewHolder<ContentData> {
    @BindView(R.id.iv)
    ShapeableImageView mIv;
    @BindView(R.id.iv_maskView)
    ShapeableImageView iv_maskView;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;


    public TakeawayQualityPreferredItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_quality_preferred_child_item);
    }

    @Override
    public void setData(ContentData data) {
        CurrencyUnitUtil.updateUnit(data.getCurrencyName());
        // Any status other than 1 shows both the mask and the sold-out label; status 1 hides both.
        iv_maskView.setVisibility(data.getProductStatus()  != 1 ? View.VISIBLE : View.GONE);
        tv_sold_out.setVisibility(data.getProductStatus()  != 1 ? View.VISIBLE : View.GONE);

        GlideManager.displayImageCache(mIv, data.getPicUrl()+"?x-oss-process=image/resize,h_300,w_500",
                new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
        mTv.setText(data.getTitle());
        priceView.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
        priceView.setPrice(data.getProductPrice());
        if(data.getProductDiscountFlag() == 1){
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // ORs in the strike-through flag so that the paint's existing flags are kept.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String discount = "";
            // Shows a fraction only when there is one: 8.5 has remainder 0.5 and becomes "8.5",
            // while 8.0 has remainder 0 and becomes "8".
            if(data.getProductDiscount().remainder(BigDecimal.ONE).floatValue() > 0){
                discount = "" + data.getProductDiscount().floatValue();
            }else {
                discount = "" + data.getProductDiscount().intValue();
            }
            String language = BaseApplication.getInstance().getAppLanguage(itemView.getContext());
            // For "zh" the discount sign resource is appended to the number; for other languages
            // the number is passed to StringUtil.getDiscountPercent.
            if (language.equals("zh")){
                tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            }else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }

            // The struck-through price is the tax price with the currency unit in front of it.
            tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(data.getCurrencyName()) + PriceFormatUtil.format(data.getProductTaxPrice()));
        }else {
            // INVISIBLE keeps the label's space in the layout, while GONE removes the
            // struck-through price entirely.
            tvDiscountStyle.setVisibility(View.INVISIBLE);
            tv_scribing_price.setVisibility(View.GONE);
        }
    }
}
