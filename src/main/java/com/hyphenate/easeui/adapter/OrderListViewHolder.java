/*
 * Binds one product order from a chat order list into a row: product name, image, status text,
 * item count and paid price.
 */
package com.hyphenate.easeui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.OrderListInfo;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

public class OrderListViewHolder extends RecyclerViewHolder<OrderListInfo.ChatOrderInfoVoListBean> {
    private TextView tv_shop_name, tv_status, tv_num_shop;
    private ImageView iv_image;
    private TextView tv_price;

    public OrderListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(OrderListInfo.ChatOrderInfoVoListBean chatOrder) {
        tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        // Appending an empty string means a null name shows as the text null.
        tv_shop_name.setText(chatOrder.getProductName() + "");
        iv_image = itemView.findViewById(R.id.iv_image);
        // Glide shows ease_default_image while the image loads and again if loading fails.
        Glide.with(itemView.getContext())
                .load(chatOrder.getProductImg())
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .into(iv_image);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_status.setText(chatOrder.getOrderStatusName() + "");

        tv_num_shop = itemView.findViewById(R.id.tv_num_shop);
        // A count of exactly 1 uses the num_shop string, and any other count, including 0, uses
        // num_shops; the count is then formatted into the chosen string, e.g. 3 goes into
        // num_shops.
        tv_num_shop.setText(String.format(itemView.getContext().getString(chatOrder.getProductNum() == 1 ? R.string.num_shop : R.string.num_shops), chatOrder.getProductNum()) + "");
        tv_price = itemView.findViewById(R.id.tv_price);
        // The text is checkUnit's result for the currency name, one space, then the pay amount as
        // formatted by PriceFormatUtil.
        tv_price.setText(CurrencyUnitUtil.checkUnit(chatOrder.getCurrencyName()) + " " + PriceFormatUtil.format(chatOrder.getPayAmount()));

    }
}
