/*
 * Shows one goods entry of a group-buy order; only the image depends on the item, and it is loaded
 * through GlideManager's cached display.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class GroupBuyOrderImageViewHolder extends RecyclerViewHolder<Order.GoodsInfo> {

    @BindView(R.id.icon)
    public ShapeableImageView mIcon;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;

    public GroupBuyOrderImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_order_image);
    }

    @Override
    public void setData(Order.GoodsInfo data) {
        // The name and validity text are the same fixed strings for every item.
        tv_name.setText("川味麻辣香锅毛血旺烩猪肚");
        tv_time.setText("2022-02-08至2022-12-31 23:42有效");
        // Skips the image load when the product has no picture.
        if(null!=data.getProductPic()){
            GlideManager.displayImageCache(mIcon, data.getProductPic(), null);
        }
    }
}
