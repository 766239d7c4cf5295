/*
 * Binds each recommended goods item through the base adapter, then makes a tap on it open the
 * goods detail screen for that item's id, launched from the fragment's activity. An empty listener
 * consumes taps on the amount view so they never reach the detail navigation.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.viewholder.GoodsRecommendItemViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class GoodsRecommendAdapter extends RecyclerViewAdapter<GoodsRecommendItemViewHolder, SimpleGoods> {
    /**
     * Kept so the hosting activity is looked up at click time, not at construction.
     */
    private final HomeRecommendFragment fragment;

    GoodsRecommendAdapter(HomeRecommendFragment fragment, List<SimpleGoods> data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(GoodsRecommendItemViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = fragment.getLifecycleActivity();
                GoodsDetailActivity.start(activity, getData(i).getId());
            }
        });
        // Consumes clicks on the amount view so they don't open the goods detail
        holder.itemView.findViewById(R.id.amountView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
