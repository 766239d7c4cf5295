/*
 * Shows one Discount as a text label. setData asks DiscountUtil for the display name, using the
 * item view's context, and puts it in tv_label.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.utils.DiscountUtil;
import com.lanriza.kit.base.RecyclerViewHolder;

public class SearchStoreShopLabelItemViewHolder extends RecyclerViewHolder<Discount> {

    @BindView(R.id.tv_label)
    TextView tv_label;

    public SearchStoreShopLabelItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_discount_item);
    }

    @Override
    public void setData(Discount bean) {
        tv_label.setText(DiscountUtil.getDiscountName(itemView.getContext(),bean));
    }
}
