/*
 * Binds one group-buy offer to a list row inflated from adapter_group_buy_item. The three-argument
 * setData defers to the base class, then sets the bottom divider for the row's position. The
 * one-argument setData fills the image, texts and price, and makes the row and buy button open the
 * details screen with an id.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.math.BigDecimal;

public class GroupBuyDetailsViewHolder extends RecyclerViewHolder<GBStoreDetails.GroupBuysDTO> {
    @BindView(R.id.icon)
    ShapeableImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.price_view)
    PriceView price_view;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.split_line_tow)
    View split_line_tow;

    public GroupBuyDetailsViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_group_buy_item);
    }

    @Override
    public void setData(GBStoreDetails.GroupBuysDTO groupBuysDTO, int itemCount, int position) {
        super.setData(groupBuysDTO,itemCount, position);
        // Only the final row hides its divider. With itemCount 3, position 2 hides it while
        // positions 0 and 1 show it. The else branch is needed because a recycled holder may still
        // carry GONE from an earlier last-row binding.
        if (position == itemCount-1) {
            split_line_tow.setVisibility(View.GONE);
        } else {
            split_line_tow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(GBStoreDetails.GroupBuysDTO data) {
        itemView.setOnClickListener(v -> GBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(data.getGroupBuy().getId())));
        // The query asks the image host for a 300x300 resize, so a thumbnail is fetched instead of
        // the full image. If loading fails, the default image drawable is shown.
        GlideManager.displayImageCache(icon, data.getPrimaryImage() + "?x-oss-process=image/resize,h_300,w_300", new RequestOptions().error(R.drawable.ic_default_img));
        name.setText(data.getGroupBuy().getGroupBuyName());
        tv_introduction.setText(data.getGroupBuy().getGroupByBrief());
        // The discount is the original price minus the current price: 120 and 100 give 20. That
        // amount is formatted and appended after the localized label that carries the currency
        // unit.
        BigDecimal bigDecimal = new BigDecimal(data.getGroupBuy().getOriginalPrice() - data.getGroupBuy().getPrice());
        discount.setText(getString(R.string.discount_aed,CurrencyUnitUtil.getUnit()) + PriceFormatUtil.format(bigDecimal));
        price_view.setPrice(data.getGroupBuy().getPrice());
        tv_buy.setText(R.string.buy);
        //购买
        tv_buy.setOnClickListener(v -> GBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(data.getGroupBuyId())));
    }

}
