/*
 * Binds a CategoryItem into a plain tab row: the item's selected flag drives the row's selected
 * state and its title fills the text view. selected and unSelected log the change and write the
 * new state back into the item. This way the next bind of that item shows the same choice.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.android.widget.ITabHolder;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.lanriza.kit.utils.Logger;

public class CategoryTabViewHolder extends ITabHolder<CategoryItem> {

    @BindView(R.id.mark)
    View view;
    @BindView(R.id.tv)
    TextView mTvName;

    public CategoryTabViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_category_tab_item);
    }

    @Override
    public void onBindHolder(int position, int viewType, CategoryItem data) {
        // The selection is restored from the model on every bind, so a recycled row never shows
        // the state of the item it held before.
        itemView.setSelected(data.isSelected());
        mTvName.setText(data.getTitle());
    }


    /**
     * The item and log are skipped when no data is bound.
     */
    @Override
    public void unSelected() {
        super.unSelected();
        CategoryItem data = getData();
        if (data != null) {
            Logger.d("unSelected...." + data.getTitle());
            data.setSelected(false);
        }
    }

    @Override
    public void selected() {
        super.selected();
        CategoryItem data = getData();
        if (data != null) {
            Logger.d("Selected...." + data.getTitle());
            data.setSelected(true);
        }
    }
}
