/*
 * Shows a sold-out cart item as a product picture and name. setData loads the picture through
 * Glide, falling back to a default goods image on error, and fills the name text.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;

public class ShowOutGoodViewHolder extends RecyclerViewHolder<CartGoods> {
    @BindView(R.id.ivGoodPic)
    ShapeableImageView ivGoodPic;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;

    public ShowOutGoodViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_sold_out_item_layout);
    }

    @Override
    public void setData(CartGoods goods) {
        // A null item skips all updates, so a recycled row keeps the picture and name it showed
        // before.
        if(goods != null) {
            Glide.with(itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_default_goods)).load(goods.getProductPic()).into(ivGoodPic);
            // An empty name clears the view's text.
            if(!TextUtils.isEmpty(goods.getProductName())) {
                tvGoodName.setText(goods.getProductName());
            } else {
                tvGoodName.setText("");
            }
        }
    }
}
