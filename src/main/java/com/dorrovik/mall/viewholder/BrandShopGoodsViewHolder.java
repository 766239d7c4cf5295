/*
 * Fills one goods item with its icon, name, price in the entry's currency, a sold-out overlay and
 * an optional discount badge with a struck-through price. The fields are injected through the
 * matching view binding. setData sets every view's visibility on each call, so a reused holder
 * shows nothing left from its previous entry.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

public class BrandShopGoodsViewHolder extends RecyclerViewHolder<DeliveredGoods> {
    @BindView(R.id.goodsIcon)
    ShapeableImageView goodsIcon;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.iv_maskView)
    ImageView iv_maskView;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;

    public BrandShopGoodsViewHolder(ViewGroup container) {
        super(container, R.layout.adapter_brand_shop_goods);
    }

    @Override
    public void setData(DeliveredGoods deliveredGoods) {
        // Updates the currency unit from this entry's currency name before checkUnit is read below
        // for the price and the struck-through price.
        CurrencyUnitUtil.updateUnit(deliveredGoods.getCurrencyName());
        // Any status other than 1 shows the mask and the sold-out label. Otherwise both are set
        // back to GONE, because holders are reused.
        if (deliveredGoods.getStatus()!=1){
            iv_maskView.setVisibility(View.VISIBLE);
            tv_sold_out.setVisibility(View.VISIBLE);
        }else {
            iv_maskView.setVisibility(View.GONE);
            tv_sold_out.setVisibility(View.GONE);
        }
        // Appends a resize query to the icon URL and sizes the load to the view's current width
        // and height.
        Glide.with(goodsIcon)
                .load(deliveredGoods.getIconUrl()+"?x-oss-process=image/resize,h_200,w_200")
                .override(goodsIcon.getWidth(), goodsIcon.getHeight())
                .into(goodsIcon);
        titleView.setText(deliveredGoods.getName());
        priceView.setCurrency(CurrencyUnitUtil.checkUnit(deliveredGoods.getCurrencyName()));
        priceView.setPrice(deliveredGoods.getPrice());
        if (deliveredGoods.getDiscountFlag()==1){
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // OR-ing in the strike-through flag keeps the paint's other flags and changes nothing
            // if a reused view already has it.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Show the discount without decimals when it is a whole number
            String discount;
            // The fractional part picks the format: 8.5 leaves 0.5 and prints "8.5", while 8.00
            // leaves 0 and prints "8".
            if (deliveredGoods.getDiscount().remainder(BigDecimal.ONE).floatValue()>0){
                discount=""+deliveredGoods.getDiscount().floatValue();
            }else{
                discount=""+ deliveredGoods.getDiscount().intValue();
            }
            // For the "zh" app language the number is followed by the discount_sign string. Other
            // languages pass it to StringUtil.getDiscountPercent.
            if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")) {
                tvDiscountStyle.setText(discount+getString(R.string.discount_sign));
            }else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            // The struck-through price is the tax price, formatted with the same currency unit as
            // the main price.
            tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(deliveredGoods.getCurrencyName())+PriceFormatUtil.format(deliveredGoods.getTaxPrice()));
        }else{
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);

        }
    }

}
