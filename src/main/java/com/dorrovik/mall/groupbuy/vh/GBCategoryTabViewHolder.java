/*
 * Displays a category as a text-only tab by reusing the takeaway category item layout. Every bind
 * hides the icon and the secondary text and shows the category's content name in the main text
 * view.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.lanriza.kit.base.RecyclerViewHolder;

public class GBCategoryTabViewHolder extends RecyclerViewHolder<ContentData> {
    @BindView(R.id.icon)
    ImageView mIvIcon;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.cl_1)
    ConstraintLayout cl_1;

    public GBCategoryTabViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_takeaway_category);
    }

    @Override
    public void setData(ContentData data) {
        // The icon and the second text are hidden on each bind, not just once, so a recycled
        // holder can never show them.
        mIvIcon.setVisibility(View.GONE);
        mTv1.setVisibility(View.GONE);
        mTv.setText(data.getContentName());
    }
}
