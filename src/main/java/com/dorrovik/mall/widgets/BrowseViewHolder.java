/*
 * Base RecyclerView holder that inflates its row layout, binds annotated views with ButterKnife
 * and keeps position, row data and owning BrowseRow for subclasses. setIndex stores the state that
 * binding and click code read, and onBindViewFinish is an empty hook for work after binding.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BrowseViewHolder<RowData> extends RecyclerView.ViewHolder {
    private BrowseRow<RowData> browseRow;
    protected int position;

    public BrowseViewHolder(ViewGroup parent, int itemLayoutId) {
        // Uses the parent for layout parameters without attaching, since RecyclerView adds the
        // item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    protected RowData data;
    protected Context context;

    public void setIndex(int position, RowData data) {
        this.data = data;
        this.position = position;
    }

    public void setBrowseRow(BrowseRow<RowData> browseRow) {
        this.browseRow = browseRow;
    }

    public BrowseRow<RowData> getBrowseRow() {
        return browseRow;
    }

    public abstract void onBindView(int position, RowData data);

    public void onBindViewFinish(int position, RowData data) {

    }

}
