/*
 * Binds one product search result to its row: the product image, name and lowest price, the owning
 * store's icon, name, rating, minimum-order text and distance from the user's home location, a
 * horizontal list of store discounts, a mask when the product status is not 1, and a
 * struck-through original price with a discount label when the discount flag is 1. setData reads
 * everything from the passed entity and its getStoreInfo(), so that store info must be non-null.
 * Every optional view is set to either VISIBLE or GONE on each call, so a recycled row never keeps
 * the state of the item it showed before. A tap opens either a supermarket category screen or a
 * shop screen, chosen by the store type.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.widget.HRecyclerView;

import java.math.BigDecimal;

public class SearchProductResultViewHolder extends RecyclerViewHolder<SearchProductEntity> {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.unit)
    PriceView mPriceView;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    Context mContext;
    public SearchProductResultViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_search_product_item);
        // The context is taken once from the parent and used later for string lookups.
        mContext = parent.getContext();
    }

    @Override
    public void setData(SearchProductEntity data) {
        Logger.e("name===" +data.getName());
        // Each image request asks for the current size of its ImageView and appends a resize query
        // (h_300,w_500) to the URL; the default image serves as both placeholder and error image.
        Glide.with(mIv)
                .applyDefaultRequestOptions(new RequestOptions().override(mIv.getWidth(), mIv.getHeight()).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .load(data.getIconUrl()+ "?x-oss-process=image/resize,h_300,w_500")
                .into(mIv);

        Glide.with(iv_shop)
                .applyDefaultRequestOptions(new RequestOptions().override(iv_shop.getWidth(), iv_shop.getHeight()).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .load(data.getStoreInfo().getIconUrl()+ "?x-oss-process=image/resize,h_300,w_500")
                .into(iv_shop);
        mTv.setText(data.getName());
        mPriceView.setPrice(data.getLowestPrice());
        tv_shop_name.setText(data.getStoreInfo().getName());
        tv_start.setText("" + data.getStars());
        // The minimum order cost is formatted and passed with the currency unit into the
        // delivery_conditions string; the second %s below is filled with an empty string, so the
        // text ends in one trailing space.
        String solgan = mContext.getString(R.string.delivery_conditions, PriceFormatUtil.format(data.getStoreInfo().getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        mTvDelivery.setText(String.format("%s %s", solgan,""));


        LbsPoint locationPoint = DataStore.getInstance().getMe().getHomeLocation();
        // A null result means no distance can be shown, so the view is hidden rather than left
        // with an earlier row's text.
        String distance = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), locationPoint, new LbsPoint(data.getStoreInfo().getLatitude(), data.getStoreInfo().getLongitude()));
        if (distance == null){
            tv_distance.setVisibility(View.GONE);
        }else {
            tv_distance.setText(distance);
            tv_distance.setVisibility(View.VISIBLE);
        }
        if (CodeUtil.isEmpty(data.getStoreInfo().getDiscounts())) {
            discountsView.setVisibility(View.GONE);
        } else {
            discountsView.setVisibility(View.VISIBLE);
            // A fresh adapter over the store's discount list is built on every bind, so the
            // horizontal list always matches the current item.
            RecyclerViewAdapter<DiscountViewHolder, Discount> adapter = new RecyclerViewAdapter<DiscountViewHolder, Discount>(data.getStoreInfo().getDiscounts()) {
            };
            discountsView.setAdapter(adapter);
        }
        // Any status other than 1, zero included, shows the mask image and its text over the row.
        if (data.getStatus() != 1) {
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
        }
        if (data.getDiscountFlag() == 1) {
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // The strike-through flag is ORed into the existing paint flags so the other flags
            // stay set.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String discount = "";
            // Only the fractional part decides the format: 8.5 has remainder 0.5, giving "8.5",
            // while 8.0 has remainder 0 and intValue gives "8".
            if (data.getDiscount().remainder(BigDecimal.ONE).floatValue() > 0) {
                discount += data.getDiscount().floatValue();
            } else {
                discount += data.getDiscount().intValue();
            }
            // For the "zh" app language the number is followed by the discount_sign string; any
            // other language passes the number to StringUtil.getDiscountPercent instead.
            if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")){
                tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            }else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            tv_scribing_price.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(data.getTaxPrice()));
        } else {
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this call's data, so a tap acts on
        // the item currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores of type 1 open SuperClassifiActivity with the product's supermarket
                // category id; every other type opens ShopActivity with the store id. Both pass
                // the product id.
                if (data.getStoreInfo().getType() == 1) {
                    SuperClassifiActivity.startActivity(itemView.getContext(), data.getSupermarketCategoryId(),data.getId());
                }else {
                    ShopActivity.start(itemView.getContext(), data.getStoreId(), data.getId());
                }
            }
        });
    }
}
