/*
 * Finds the single text view of the category top holder by id, assigns it to the holder, and nulls
 * it on unbind.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategoryTopViewHolder_ViewBinding implements Unbinder {
    private CategoryTopViewHolder target;

    public CategoryTopViewHolder_ViewBinding(CategoryTopViewHolder target, View source) {
        this.target = target;

        // A layout without this id, or with a non-TextView under it, fails here at construction.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryTopViewHolder target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv = null;
    }
}
