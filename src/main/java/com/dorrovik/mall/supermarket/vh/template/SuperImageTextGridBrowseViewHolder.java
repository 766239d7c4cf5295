/*
 * Shows a group as a grid of content items whose column count comes from the group. The base class
 * gets the grid, the group's content list and an adapter whose items are drawn by
 * CategoryItemBrowseViewHolder. A tap on an item reaches onItemClicked, which hands the item to
 * SuperBrowseJumpUtil.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.viewholder.CategoryItemBrowseViewHolder;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.GridRecyclerView;

import java.util.List;

public class SuperImageTextGridBrowseViewHolder extends BrowseRecyclerViewHolder<Group, ContentData> {

    @BindView(R.id.list)
    GridRecyclerView mRecyclerView;

    public SuperImageTextGridBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_category_browse);
    }

    @Override
    protected void onItemClicked(View view, int groupPosition, int itemPosition, ContentData contentData) {
        SuperBrowseJumpUtil.jump(itemView.getContext(), contentData);
    }

    @Override
    public void onBindView(int position, Group data) {
        int style = data.getStyle();
        // The group's style value is used directly as the column count. For example, style 4 gives
        // four items per row.
        mRecyclerView.setSpanCount(style);
    }

    @Override
    public RecyclerView getContentView() {
        return mRecyclerView;
    }

    @Override
    public List getList() {
        // The same content list that getAdapter passes to each new adapter.
        return data.getContentList();
    }

    @Override
    public RecyclerViewAdapter getAdapter() {
        // A new adapter is built on every call, over the group's current content list.
        return new RecyclerViewAdapter<CategoryItemBrowseViewHolder, ContentData>(getList()) {
        };
    }
}
