/*
 * Shows a group's content as a horizontal list of TakeawayDiscountItemViewHolder items and reports
 * its scrolling to a SwipeRefreshLayout through RecyclerScrollListener. The refresh layout is read
 * from the parent's tag once, at construction. Each bind replaces the item decoration, layout
 * manager and scroll listener on the same RecyclerView. Item clicks are only logged, and
 * ignoreItemClickEvent returns true.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.dorrovik.mall.behavior.RecyclerScrollListener;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class TakeawayDiscountBrowseViewHolder extends BrowseRecyclerViewHolder<Group, ContentData> {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    RecyclerViewAdapter adapter;
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView.OnScrollListener mScrollListener;

    public TakeawayDiscountBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_scale_discount_item);
        // The parent's tag must be a SwipeRefreshLayout or null, or else this cast throws
        // ClassCastException.
        mRefreshLayout = (SwipeRefreshLayout) parent.getTag();
    }

    @Override
    public void onBindView(int adapterPosition, Group data) {
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            mRecyclerView.removeItemDecorationAt(i);
        }
        IItemDecoration itemDecoration =new IItemDecoration();
        // Puts a dp_30 offset in the third config slot for each item of the list.
        itemDecoration.addConfig(0, 0,
                mRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_30),0);
        mRecyclerView.addItemDecoration(itemDecoration);
        // A new horizontal LinearLayoutManager replaces the previous one on every bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL,false ));
        // Removing the old listener first keeps each bind from adding another
        // RecyclerScrollListener to the same RecyclerView.
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerScrollListener(mRefreshLayout);
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    protected void onItemClicked(View view, int position, int index, ContentData contentData) {
        Logger.d("onItemClicked>>>"+contentData.getContentId());
    }

    @Override
    public RecyclerView getContentView() {
        return mRecyclerView;
    }

    @Override
    public List getList() {
        return data.getContentList();
    }

    @Override
    public RecyclerViewAdapter getAdapter() {
        // The adapter wraps the same content list that getList returns.
        return new RecyclerViewAdapter<TakeawayDiscountItemViewHolder, ContentData>(data.getContentList()) {
        };
    }

    @Override
    public boolean ignoreItemClickEvent() {
        return true;
    }
}
