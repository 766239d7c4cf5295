/*
 * Looks up each view the supermarket tab holder needs in its inflated layout by id and assigns it
 * to the holder's fields. unbind nulls those fields again. The constructor must run before
 * onBindHolder touches any view.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategorySuperMarketTabViewHolder_ViewBinding implements Unbinder {
    private CategorySuperMarketTabViewHolder target;

    /**
     * Every lookup here is required. If an id is missing from the layout, or a typed lookup finds
     * the wrong view class, construction fails at once rather than with a null later in binding.
     */
    public CategorySuperMarketTabViewHolder_ViewBinding(CategorySuperMarketTabViewHolder target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.indicator, "field 'view'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvName'", TextView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.bottomGapView = Utils.findRequiredView(source, R.id.bottomGapView, "field 'bottomGapView'");
        target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CategorySuperMarketTabViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice. Nulling the
        // fields drops the holder's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.mTvName = null;
        target.tv_label = null;
        target.bottomGapView = null;
        target.linear_layout = null;
    }
}
