/*
 * Resolves the mark view and the title text view of the category tab holder by id from its
 * inflated layout and assigns them to its fields. unbind clears them again.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategoryTabViewHolder_ViewBinding implements Unbinder {
    private CategoryTabViewHolder target;

    public CategoryTabViewHolder_ViewBinding(CategoryTabViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView for the typed lookup, throws here during
        // construction.
        target.view = Utils.findRequiredView(source, R.id.mark, "field 'view'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryTabViewHolder target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.mTvName = null;
    }
}
