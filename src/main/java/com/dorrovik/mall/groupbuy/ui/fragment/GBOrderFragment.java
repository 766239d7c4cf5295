/*
 * Shows the group-buy order list inside a fragment that takes no arguments. initView sets spacing
 * on the list and fills it from mList through a RecyclerViewAdapter that renders each Order with
 * GroupBuyOrderListViewHolder. It also picks the empty-state image from a stored preference.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购订单
 */
public class GBOrderFragment extends BaseFragment<OrderViewModel> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_none)
    LinearLayout mLayoutNone;

    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    RecyclerViewAdapter adapter;

    List<Order> mList = new ArrayList<>();


    /**
     * The bundle is empty, and getInstanceBundle reads nothing from it.
     */
    public static GBOrderFragment newInstance() {
        GBOrderFragment fragment = new GBOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.group_buy_order_fragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
    }

    @Override
    public void initView(View view) {
        IItemDecoration decoration = new IItemDecoration();
        // getDimensionPixelSize rounds the dimension to a whole pixel count, at least 1 for a
        // non-zero value.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.dp_20);
        decoration.addConfig(spaceSize,spaceSize,spaceSize,0);
        mRecyclerView.addItemDecoration(decoration);

        // The list is seeded with two default-constructed Order objects before the adapter is
        // built, so it shows two rows.
        mList.add(new Order());
        mList.add(new Order());
        adapter = new RecyclerViewAdapter<GroupBuyOrderListViewHolder, Order>(mList){};
        mRecyclerView.setAdapter(adapter);

        // The preference defaults to true, so ic_no_order is shown unless the flag was stored as
        // false, in which case the new-year image is used.
        boolean isNormal = MmkvUtil.getBoolean("show_new_year_icon",true);
        if(isNormal){
            iv_nodata.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_order));
        }else {
            iv_nodata.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_order_new_year));
        }
    }

    private void getOrderList(){

    }

    static final String tabTypeKey = "fragment_tab_type";
    static final String tabKey = "fragment_tab_key";
}
