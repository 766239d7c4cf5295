/*
 * Binds CategoryContentFragment's top and detail RecyclerViews by id from the given view. unbind
 * nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategoryContentFragment_ViewBinding implements Unbinder {

    private CategoryContentFragment target;

    public CategoryContentFragment_ViewBinding(CategoryContentFragment target, View source) {
        this.target = target;
        // Lookup fails with an exception naming the field if the id is missing or is not a
        // RecyclerView.
        target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.list_category_top, "field 'mRecyclerTop'",
                RecyclerView.class);
        target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.list_category_detail, "field 'mRecyclerDetail'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerTop = null;
        target.mRecyclerDetail = null;
    }
}
