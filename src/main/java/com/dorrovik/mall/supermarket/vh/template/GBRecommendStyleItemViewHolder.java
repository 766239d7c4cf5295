/*
 * Fills one recommendation card from a RecommendEntity. It sets the name, a type icon and a
 * resized remote image. It also shows the discounted price, an optional struck-through original
 * price and the rounded distance. setData runs on every bind, so each choice below sets its view
 * on both branches. A click opens one of two detail screens, picked by the same type value that
 * picks the icon.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.supermarket.entity.RecommendEntity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GBRecommendStyleItemViewHolder extends RecyclerViewHolder<RecommendEntity> {

    @BindView(R.id.iv)
    ShapeableImageView mIv;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.iv_maskView)
    ShapeableImageView iv_maskView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    public GBRecommendStyleItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_recommend_style_item);
    }

    @Override
    public void setData(RecommendEntity entity) {
        // Called before any price is formatted, with the same currency name that checkUnit later
        // turns into the symbol shown in front of both prices.
        CurrencyUnitUtil.updateUnit(entity.getCurrencyName());
        tv_name.setText(entity.getName());
        // Type 1 gets the group icon and any other value gets the order icon; the click handler
        // below tests the same value, so the icon and the screen it opens stay in step.
        if (entity.getType() == 1) {
            iv_icon.setBackground(itemView.getResources().getDrawable(R.drawable.ic_group_icon));
        } else {
            iv_icon.setBackground(itemView.getResources().getDrawable(R.drawable.ic_order_icon));
        }
        // Requests the image at the view's current width and height, with the default image as
        // placeholder and on error; the query string added to the URL asks the image host to
        // resize to height 300 and width 500.
        Glide.with(mIv)
                .asDrawable().apply(new RequestOptions()
                        .override(mIv.getWidth(), mIv.getHeight())
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img))
                .load(entity.getPrimaryImage() + "?x-oss-process=image/resize,h_300,w_500")
                .into(mIv);
        priceView.setCurrency(CurrencyUnitUtil.checkUnit(entity.getCurrencyName()));
        priceView.setPrice(entity.getDiscountAmount().floatValue());
        // A positive original price is shown struck through, with the currency symbol; zero or
        // less hides it with INVISIBLE, which keeps its space in the layout so the card does not
        // shift.
        if (entity.getOrignalPrice().floatValue() > 0) {
            // OR adds strike-through while keeping the paint's other flags.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            tv_scribing_price.setText(CurrencyUnitUtil.checkUnit(entity.getCurrencyName()) + PriceFormatUtil.format(entity.getOrignalPrice()));
            tv_scribing_price.setVisibility(View.VISIBLE);
        } else {
            tv_scribing_price.setVisibility(View.INVISIBLE);
        }
        // Rounds half-up to two decimal places before formatting, e.g. 3.14159 becomes 3.14.
        double distance = new BigDecimal(entity.getUserDistance()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        tv_distance.setText(MapUtil.getDistance(distance));
        // A new listener replaces the old one on each bind, so a recycled card opens the item it
        // now shows; both screens get the group-buy id as a string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getType() == 1) {
                    GBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(entity.getGroupBuyId()));
                } else {
                    DBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(entity.getGroupBuyId()));
                }
            }
        });
    }
}
