/*
 * Shows one item of a group-buy order detail in a list row: its name, and its count in parentheses
 * followed by the unit string.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.lanriza.kit.base.RecyclerViewHolder;

public class GBDetailShopInfoViewHolder extends RecyclerViewHolder<GBOrderDetail.GroupBuyDetailAppVO> {

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;


    public GBDetailShopInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_detail_shop_info_item);
    }

    @Override
    public void setData(GBOrderDetail.GroupBuyDetailAppVO vo) {
        tv_shop_name.setText(vo.getName());
        // For a count of 3 this shows "(3", then the unit string, then ")".
        tv_num.setText("("+vo.getNum()+itemView.getContext().getString(R.string.unit)+")");
    }
}
