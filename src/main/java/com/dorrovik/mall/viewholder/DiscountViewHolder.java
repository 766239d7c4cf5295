/*
 * Shows one Discount as a list row: it inflates the shop discount layout and sets its single text
 * view to the name DiscountUtil builds from the row's context and the discount.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.utils.DiscountUtil;
import com.lanriza.kit.base.RecyclerViewHolder;

public class DiscountViewHolder extends RecyclerViewHolder<Discount> {

    @BindView(R.id.discountNameView)
    TextView discountNameView;

    public DiscountViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_shop_discount);
    }

    @Override
    public void setData(Discount data) {

        discountNameView.setText(DiscountUtil.getDiscountName(itemView.getContext(), data));
    }
}
