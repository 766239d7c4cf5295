/*
 * Shows a CategoryContent as a top-row entry whose selected state and text come from the data. A
 * click anywhere on the row goes to the adapter's item-click listener along with the holder's
 * position.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryContent;
import com.lanriza.kit.base.RecyclerViewHolder;

public class CategoryTopViewHolder extends RecyclerViewHolder<CategoryContent> {

    @BindView(R.id.tv)
    TextView mTv;

    public CategoryTopViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_category_top_item);
    }

    @Override
    public void setData(CategoryContent data) {
        // The selection is set from the data on each bind, so a recycled row does not keep its old
        // highlight.
        itemView.setSelected(data.isSelect());
        mTv.setText(data.getTitle());
        // The listener is replaced on every bind and reads mPosition only when the click happens.
        // If no item-click listener is set, the click does nothing.
        itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(v, mPosition);
            }
        });
    }


    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }
}
