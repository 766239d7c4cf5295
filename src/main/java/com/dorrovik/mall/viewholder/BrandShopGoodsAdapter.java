/*
 * Shows a shop's DeliveredGoods items in a horizontal list and makes each row open
 * SuperClassifiActivity for that item's category and id. TakeawayBrandShopItemViewHolder builds a
 * new instance on every bind and passes in itself and the shop whose status gates the tap.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class BrandShopGoodsAdapter extends RecyclerViewAdapter<BrandShopGoodsViewHolder, DeliveredGoods> {
    /**
     * The holder that owns the list; its itemView gives the context used to start the activity.
     */
    final TakeawayBrandShopItemViewHolder viewHolder;
    /**
     * Fixed at construction, so the status check always reads the shop this adapter was built for.
     */
    final RecommendShop recommendShop;

    @Override
    public void onBindViewHolder(@NonNull BrandShopGoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the holder at tap time. The tap does nothing unless
                // business status is 1 and order status is not 0, which is the same case in which
                // the parent holder hides its overlay.
                if (recommendShop.getStoreBusinessStatus() == 1 && recommendShop.getStoreOrderStatus() != 0) {
                    SuperClassifiActivity.startActivity(viewHolder.itemView.getContext()
                            , holder.getItemData().getSupermarketCategoryId(), holder.getItemData().getId());
                }

            }
        });
    }

    BrandShopGoodsAdapter(TakeawayBrandShopItemViewHolder viewHolder, List<DeliveredGoods> data, RecommendShop recommendShop) {
        super(data);
        this.viewHolder = viewHolder;
        this.recommendShop = recommendShop;
    }
}
