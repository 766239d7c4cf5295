/*
 * Binds one group-buy entry to a list row: a resized product image, name, short introduction,
 * current price and a savings label, plus a divider that is hidden on the final row. Row taps go
 * to one of two detail screens depending on the entry's type, while the buy button always opens
 * the same screen. The annotated view fields are filled by the matching binding class before
 * either setData overload runs.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.math.BigDecimal;

public class DBOrderListViewHolder extends RecyclerViewHolder<GBStoreDetails.GroupBuysDTO> {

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

    public DBOrderListViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_item);
    }

    @Override
    public void setData(GBStoreDetails.GroupBuysDTO data, int dataSize, int position) {
        super.setData(data, dataSize, position);
        // Hide the divider below the last item
        if (position == (dataSize - 1)) {
            split_line_tow.setVisibility(View.GONE);
        } else {
            // The divider is restored explicitly because RecyclerView reuses holders, so a holder
            // that last showed the final row would otherwise keep it hidden.
            split_line_tow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(GBStoreDetails.GroupBuysDTO data) {
        // Setting a listener replaces the previous one, so each rebind makes the tap target follow
        // the newly bound entry.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens GBDetailsActivity and every other value opens DBDetailsActivity;
                // both get the nested group buy's id as a string.
                if (data.getType() == 1) {
                    GBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(data.getGroupBuy().getId()));
                } else {
                    DBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(data.getGroupBuy().getId()));
                }
            }
        });
        // Appends a query asking the image host for a 300 by 300 resize; the default drawable is
        // shown if loading fails, and a null URL becomes the text "null" plus the query.
        GlideManager.displayImageCache(icon, data.getPrimaryImage() + "?x-oss-process=image/resize,h_300,w_300",
                new RequestOptions().error(R.drawable.ic_default_img));
        name.setText(data.getGroupBuy().getGroupBuyName());
        tv_introduction.setText(data.getGroupBuy().getGroupByBrief());
        // Savings are the original price minus the selling price, for example 120 minus 95 gives
        // 25; a selling price above the original gives a negative amount.
        BigDecimal bigDecimal = new BigDecimal(data.getGroupBuy().getOriginalPrice() - data.getGroupBuy().getPrice());
        // The currency unit fills the label's format argument and the formatted savings amount is
        // appended after the label.
        discount.setText(getString(R.string.discount_aed, CurrencyUnitUtil.getUnit()) + PriceFormatUtil.format(bigDecimal));
        price_view.setPrice(data.getGroupBuy().getPrice());
        tv_buy.setText(R.string.reservation);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the entry's type, this button opens DBDetailsActivity, using the
                // entry's own group buy id rather than the nested group buy's id.
                DBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(data.getGroupBuyId()));
            }
        });
    }


}
