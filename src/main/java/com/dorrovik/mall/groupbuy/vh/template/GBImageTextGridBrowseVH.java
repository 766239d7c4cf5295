/*
 * Shows a group's content items in a grid whose column count is the group's style value, and sends
 * a tapped item to GBBrowseJumpUtil.jump. It supplies the RecyclerView, item list and adapter to
 * its base class through getContentView, getList and getAdapter.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.viewholder.GBCategoryItemBrowseViewHolder;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.GridRecyclerView;

import java.util.List;

public class GBImageTextGridBrowseVH extends BrowseRecyclerViewHolder<Group, ContentData> {

    @BindView(R.id.list)
    GridRecyclerView mRecyclerView;


    public GBImageTextGridBrowseVH(ViewGroup group) {
        super(group, R.layout.adapter_gb_category_browse);
    }

    @Override
    public void onBindView(int rowPosition, Group adapter) {
        // The style Grid1x3 has value 3, which gives three columns.
        int style = adapter.getStyle();
        mRecyclerView.setSpanCount(style);
    }

    @Override
    protected void onItemClicked(View view, int rowPosition, int itemPosition, ContentData item) {
        Logger.e("rowPosition=%d,itemPosition=%d,data=%s", rowPosition, itemPosition, item.toString());
        GBBrowseJumpUtil.jump(itemView.getContext(),item);
    }

    @Override
    public RecyclerView getContentView() {
        return mRecyclerView;
    }

    @Override
    public List<ContentData> getList() {
        // Reads the group held in the inherited data field.
        return data.getContentList();
    }

    @Override
    public RecyclerViewAdapter<GBCategoryItemBrowseViewHolder, ContentData> getAdapter() {
        // Each call builds a new adapter over the current content list; the anonymous subclass
        // adds no overrides.
        return new RecyclerViewAdapter<GBCategoryItemBrowseViewHolder, ContentData>(getList()) {
        };
    }
}
