/*
 * Lists a store's discount labels inside a search-result row and makes each label open that store
 * when tapped. The adapter is built with the owning row holder and the store entity. Its click
 * handler checks the entity's business and order status, chooses the activity by store type, reads
 * the id from the row's current item, and reports the row's position to the event tracker.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class SearchStoreDiscountAdapter extends RecyclerViewAdapter<SearchStoreShopLabelItemViewHolder, Discount> {
    final SearchStoreEntity shop;
    final SearchStoreResultViewHolder resultHolder;

    /**
     * The raw list is passed straight to the base adapter. The caller supplies the store's
     * discounts.
     */
    SearchStoreDiscountAdapter(SearchStoreResultViewHolder resultViewHolder,List data,SearchStoreEntity shop) {
        super(data);
        this.resultHolder = resultViewHolder;
        this.shop = shop;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchStoreShopLabelItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each bind replaces any earlier listener on the recycled label view, so a tap always uses
        // this adapter's store.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the store only when business status is 1 and order status is not 0. For
                // example, business 1 with order 0 ignores the tap.
                if (shop.getStoreBusinessStatus() == 1 && shop.getStoreOrderStatus() != 0) {
                    // Type 1 goes to SuperMainActivity and every other type goes to ShopActivity.
                    if (shop.getType() == 1) {
                        SuperMainActivity.start(v.getContext(), resultHolder.getItemData().getId());
                    } else {
                        ShopActivity.start(v.getContext(), resultHolder.getItemData().getId());
                    }
                    EventUploadUtils.eventCateGoryItem(shop,resultHolder.getAbsoluteAdapterPosition());
                }
            }
        });

    }
}
