/*
 * Connects the outer holder's mRecyclerView to the view with id list in source and requires it to
 * be a RecyclerView. unbind clears that field, and calling unbind twice throws.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBRecommendViewHolder_ViewBinding implements Unbinder {
    private GBRecommendViewHolder target;

    public GBRecommendViewHolder_ViewBinding(GBRecommendViewHolder target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GBRecommendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
