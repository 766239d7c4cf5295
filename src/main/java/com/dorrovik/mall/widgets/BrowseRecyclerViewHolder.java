package com.dorrovik.mall.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

/**
 * Row holder whose content is a nested RecyclerView of items. After each bind the base sets a fresh
 * {@link #getAdapter()} on {@link #getContentView()} and, unless {@link #ignoreItemClickEvent()},
 * forwards taps on the items to {@link #onItemClicked(View, int, int, Object)} with the row
 * position, the item position and the item.
 */
public abstract class BrowseRecyclerViewHolder<RowData, ItemData> extends BrowseViewHolder<RowData> {

    private boolean mItemClickInstalled;

    public BrowseRecyclerViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);
    }

    public abstract RecyclerView getContentView();

    /**
     * The items of the bound row.
     */
    public abstract List getList();

    /**
     * A new adapter for the bound row's items.
     */
    public abstract RecyclerViewAdapter getAdapter();

    protected abstract void onItemClicked(View view, int rowPosition, int itemPosition, ItemData itemData);

    /**
     * Return true when the items handle their own taps.
     */
    public boolean ignoreItemClickEvent() {
        return false;
    }

    @Override
    public void onBindViewFinish(int position, RowData data) {
        super.onBindViewFinish(position, data);
        RecyclerView contentView = getContentView();
        if (contentView == null) {
            return;
        }
        if (contentView.getLayoutManager() == null) {
            contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        }
        contentView.setAdapter(getAdapter());
        if (!mItemClickInstalled && !ignoreItemClickEvent()) {
            mItemClickInstalled = true;
            contentView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    view.setOnClickListener(v -> dispatchItemClick(contentView, v));
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatchItemClick(RecyclerView contentView, View itemView) {
        int itemPosition = contentView.getChildAdapterPosition(itemView);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = null;
        RecyclerView.Adapter adapter = contentView.getAdapter();
        if (adapter instanceof RecyclerViewAdapter) {
            List items = ((RecyclerViewAdapter) adapter).getDatas();
            if (items != null && itemPosition < items.size()) {
                item = items.get(itemPosition);
            }
        }
        onItemClicked(itemView, position, itemPosition, (ItemData) item);
    }
}
