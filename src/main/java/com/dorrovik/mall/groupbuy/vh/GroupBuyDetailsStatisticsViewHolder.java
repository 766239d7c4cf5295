/*
 * Shows one statistics row of group-buy details: the item name, its count with a unit, and its
 * original price.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewHolder;

public class GroupBuyDetailsStatisticsViewHolder extends RecyclerViewHolder<GBDetails.DetailDTO> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.pv_amount)
    PriceView pv_amount;

    public GroupBuyDetailsStatisticsViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_statistics_item);
    }

    @Override
    public void setData(GBDetails.DetailDTO data) {
        tv_name.setText(data.getName());
        // The count and the unit string are joined with no space, e.g. a count of 3 is followed
        // directly by the unit.
        tv_num.setText(data.getNum()+ getString(R.string.unit));
        // The original price is shown here, and floatValue() on a null price throws.
        pv_amount.setPrice(data.getOriginalPrice().floatValue());
    }
}
