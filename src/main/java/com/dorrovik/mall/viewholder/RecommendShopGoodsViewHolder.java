/*
 * Binds one delivered-goods item into a product cell of a recommended-shop card. setData first
 * passes the item's currency name to CurrencyUnitUtil. It then shows a sold-out mask when status
 * is not 1, loads a 200x200 picture, and sets the name and a price labelled with the item's
 * currency. When discountFlag is 1 it adds a discount badge and the tax price struck through;
 * otherwise both are hidden. setData relies on the annotated fields already being bound.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Product cell inside a recommended-shop card of the takeaway home: picture, name, price, a
 * sold-out mask and an optional discount badge with the struck-through price. The shop card sets
 * the click (open the shop at this product). Views are bound by RecommendShopGoodsViewHolder_ViewBinding.
 */
public class RecommendShopGoodsViewHolder extends RecyclerViewHolder<DeliveredGoods> {

    @BindView(R.id.goodsIcon)
    ShapeableImageView goodsIcon;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.iv_maskView)
    ImageView iv_maskView;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;

    public RecommendShopGoodsViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_recommend_shop_goods);
    }

    @Override
    public void setData(DeliveredGoods goods) {
        // The unit is updated from this item's currency name before any price view is filled.
        CurrencyUnitUtil.updateUnit(goods.getCurrencyName());
        // Any status other than 1 counts as sold out and shows both the mask and its label.
        boolean soldOut = goods.getStatus() != 1;
        iv_maskView.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        tv_sold_out.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        Glide.with(goodsIcon)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .load(goods.getIconUrl() + "?x-oss-process=image/resize,h_200,w_200")
                .into(goodsIcon);
        titleView.setText(goods.getName());
        // checkUnit turns the item's currency name into the label. The same call prefixes the
        // struck-through price below, so both prices show one unit.
        priceView.setCurrency(CurrencyUnitUtil.checkUnit(goods.getCurrencyName()));
        priceView.setPrice(goods.getPrice());
        if (goods.getDiscountFlag() == 1) {
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed into the existing paint flags, and setting it again on a
            // rebind changes nothing.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Whole discounts drop their decimals: 9.00 becomes "9", while 7.50 has a remainder
            // above zero by one and becomes "7.5".
            String discount = goods.getDiscount().remainder(BigDecimal.ONE).floatValue() > 0
                    ? "" + goods.getDiscount().floatValue()
                    : "" + goods.getDiscount().intValue();
            // For Chinese, the discount sign follows the number; other languages use StringUtil's
            // percent form of the same string.
            if ("zh".equals(BaseApplication.getInstance().getAppLanguage(itemView.getContext()))) {
                tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            } else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(goods.getCurrencyName()) + PriceFormatUtil.format(goods.getTaxPrice()));
        } else {
            // Without a discount the badge and the struck price are both hidden, so a reused cell
            // shows neither.
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }
    }
}
