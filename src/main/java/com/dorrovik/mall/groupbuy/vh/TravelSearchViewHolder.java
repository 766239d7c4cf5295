/*
 * Binds a travel search result into the group-buy item layout and sends taps to a details screen.
 * setData fills the image, name, brief, discount and price, and picks the button label from the
 * type. It then sets row and button listeners that choose the destination by that same type test.
 * The two static methods do the plain listener assignment for the click closures.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.TravelSearchBean;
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

import org.aspectj.lang.JoinPoint;

public class TravelSearchViewHolder  extends RecyclerViewHolder<TravelSearchBean> {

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

    public TravelSearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_item);
    }

    @Override
    public void setData(TravelSearchBean data) {
        // The second divider is hidden for every row in this list.
        split_line_tow.setVisibility(View.GONE);
        // Requests a 300 by 300 resized image through a query suffix on the URL, and shows
        // ic_default_img if loading fails.
        GlideManager.displayImageCache(icon, data.getPrimaryImage() + "?x-oss-process=image/resize,h_300,w_300", new RequestOptions().error(R.drawable.ic_default_img));
        name.setText(data.getGroupBuyName());
        tv_introduction.setText(data.getGroupByBrief());
        // The discount is original minus current price, so 120 and 90 give 30. Nothing clamps it,
        // so a price above the original gives a negative amount.
        BigDecimal discountPrice = new BigDecimal(data.getOriginalPrice() - data.getPrice());
        discount.setText(getString(R.string.discount_aed, CurrencyUnitUtil.getUnit()) + PriceFormatUtil.format(discountPrice));

        price_view.setPrice(data.getPrice());
        // Type 1 gets the buy label; every other value, unknown ones included, gets reservation.
        if (data.getType() == 1) {
            tv_buy.setText(R.string.buy);
        } else {
            tv_buy.setText(R.string.reservation);
        }

        // Both listeners open GBDetailsActivity for type 1 and DBDetailsActivity otherwise,
        // passing the id as a string. Each bind replaces them, so a recycled row opens its current
        // item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getType() == 1) {
                    GBDetailsActivity.startActivity(itemView.getContext(), data.getId() + "");
                } else {
                    DBDetailsActivity.startActivity(itemView.getContext(), data.getId() + "");
                }
            }
        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getType() == 1) {
                    GBDetailsActivity.startActivity(itemView.getContext(), data.getId() + "");
                } else {
                    DBDetailsActivity.startActivity(itemView.getContext(), data.getId() + "");

                }
            }
        });

    }

    // Targets of the woven setOnClickListener calls, invoked by the click closures
    static final void setOnClickListener_aroundBody0(TravelSearchViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(TravelSearchViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }
}
