/*
 * Shows a vertical list of recommended shops taken from the first content item of a group, with
 * each shop drawn by TakeawayRecommendShopItemViewHolder. The list content comes from getList and
 * getAdapter, while onBindView is empty. Clicks on list items are not handled here:
 * ignoreItemClickEvent returns true and onItemClicked has an empty body.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.viewholder.TakeawayRecommendShopItemViewHolder;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.Collections;
import java.util.List;

public class TakeAwayRecommendShopBrowseViewHolder extends BrowseRecyclerViewHolder<Group, RecommendShop> {

    @BindView(R.id.shopTitle)
    TextView shopTitle;

    @BindView(R.id.recommendShopRecyclerView)
    VRecyclerView recyclerView;

    public TakeAwayRecommendShopBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_takeaway_recommend_shop);
        IItemDecoration horizontalDecoration = new IItemDecoration();
        int itemHorizontalOffset = itemView.getResources().getDimensionPixelSize(R.dimen.dp_20);
        // The dp_20 offset fills two of the decoration's config slots, so every shop item is
        // spaced on two sides by the same amount.
        horizontalDecoration.addConfig(0, itemHorizontalOffset, itemHorizontalOffset, 0);
        recyclerView.addItemDecoration(horizontalDecoration);
    }

    @Override
    protected void onItemClicked(View view, int position, int index, RecommendShop recommendShop) {

    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    public List<RecommendShop> getList() {
        // This requires a non-null content list whose first element is a ContentData. The shops
        // come from that element's own list, and later elements are not read. An empty content
        // list gives an empty shop list.
        if (data.getContentList().size() > 0) {
            return ((ContentData) data.getContentList().get(0)).getList();
        }
        return Collections.emptyList();
    }

    @Override
    public RecyclerViewAdapter getAdapter() {
        // Calls getList afresh, so the adapter reflects the holder's data at the moment it is
        // built.
        return new RecyclerViewAdapter<TakeawayRecommendShopItemViewHolder, RecommendShop>(getList()) {
        };
    }

    @Override
    public boolean ignoreItemClickEvent() {
        return true;
    }

    @Override
    public void onBindView(int adapterPosition, Group data) {
    }

}
