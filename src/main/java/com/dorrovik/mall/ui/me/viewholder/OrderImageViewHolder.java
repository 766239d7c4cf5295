/*
 * Shows only the product picture of one Order.GoodsInfo in a row built from adapter_order_image. A
 * picture URL goes to GlideManager with its cache; a missing one clears the image. The single view
 * is filled by OrderImageViewHolder_ViewBinding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class OrderImageViewHolder extends RecyclerViewHolder<Order.GoodsInfo> {
    @BindView(R.id.icon)
    public ShapeableImageView mIcon;

    public OrderImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_order_image);
    }

    @Override
    public void setData(Order.GoodsInfo detail) {
        // A null picture URL skips the load call and clears the view.
        if (detail.getProductPic() != null) {
            GlideManager.displayImageCache(mIcon, detail.getProductPic(), null);
        } else {
            mIcon.setImageDrawable(null);
        }

    }
}
