/*
 * Foldable list header row that only shows the title of a CategoryContent section in a single
 * TextView, inflated from the section layout.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryContent;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class CategorySectionAdapter extends FoldRecyclerViewHolder<CategoryContent> {
    @BindView(R.id.tv)
    TextView mTv;

    public CategorySectionAdapter(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_section_category);
    }

    @Override
    public void setData(CategoryContent data) {
        mTv.setText(data.getTitle());
    }
}
