/*
 * Binds CategoryActivity's back button, tab layout and search layout by view id, and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity window's decor
 * view.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchLayout;

public class CategoryActivity_ViewBinding implements Unbinder {

    private CategoryActivity target;

    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has another type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'",
                ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",
                ITabLayout.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'",
                SearchLayout.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTabLayout = null;
        target.mSearchLayout = null;
    }
}
