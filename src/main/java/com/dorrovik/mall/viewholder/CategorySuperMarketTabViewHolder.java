/*
 * Binds a CategoryItem into a row of a category tab list and keeps its look in step with the item.
 * onBindHolder hides the title container when the title is empty. It shows the bottom gap only
 * under the last row. When the item's required flag is 1 it shows the label and indents the title.
 * selected and unSelected write the new state back into the bound item and switch the title
 * between bold and normal weight. The views they touch are filled in by the matching ViewBinding
 * class.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.android.widget.ITabHolder;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryItem;

public class CategorySuperMarketTabViewHolder extends ITabHolder<CategoryItem> {

    @BindView(R.id.indicator)
    View view;
    @BindView(R.id.tv_sort)
    TextView mTvName;

    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.bottomGapView)
    View bottomGapView;

    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    public CategorySuperMarketTabViewHolder(ViewGroup group) {
        super(group, R.layout.item_supermarket_category_list);
    }

    @Override
    public void onBindHolder(int position, int viewType, CategoryItem data) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the whole
        // container. Both branches set visibility because recycled rows keep the old state.
        if (TextUtils.isEmpty(data.getTitle())) {
            linear_layout.setVisibility(View.GONE);
        } else {
            linear_layout.setVisibility(View.VISIBLE);
        }
        mTvName.setText(data.getTitle());
        // The last index is the adapter's item count minus one, so with 5 items only position 4
        // shows the gap. Every other position resets the gap to GONE.
        bottomGapView.setVisibility(position == getBindingAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);


        // Any value other than 1 takes the else branch. Both branches set the left margin, so a
        // recycled row never keeps the indent from an earlier required item.
        if(data.getIsRequired() == 1){//必要性（0：否，1：是）
            tv_label.setVisibility(View.VISIBLE);
            // The cast holds only while mTvName sits inside a LinearLayout. The dp_15 dimension
            // becomes a left margin that makes room for the visible label.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvName.getLayoutParams();
            lp.setMargins(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 0, 0);
            mTvName.setLayoutParams(lp);
        }else{
            tv_label.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvName.getLayoutParams();
            int padding = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15);
            lp.setMargins(0, 0, 0, 0);
            mTvName.setLayoutParams(lp);
        }
    }


    /**
     * Nothing changes when no data is bound. onBindHolder never sets the typeface, so a rebound
     * row keeps the weight set by its last selected or unSelected call.
     */
    @Override
    public void unSelected() {
        super.unSelected();
        CategoryItem data = getData();
        if (data != null) {
            data.setSelected(false);
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void selected() {
        super.selected();
        CategoryItem data = getData();
        if (data != null) {
            data.setSelected(true);
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
