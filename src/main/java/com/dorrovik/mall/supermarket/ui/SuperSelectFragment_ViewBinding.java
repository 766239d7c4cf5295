/*
 * Binds the fragment's refresh layout and grid to layout views by id and clears them in unbind.
 * The caller supplies the root view to search; a missing or mistyped view throws during
 * construction.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuperSelectFragment_ViewBinding implements Unbinder {
    private SuperSelectFragment target;

    public SuperSelectFragment_ViewBinding(SuperSelectFragment target, View source) {
        this.target = target;

        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuperSelectFragment target = this.target;
        // target is set to null below, so calling unbind a second time ends here with an
        // exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshlayout = null;
        target.mRecyclerView = null;
    }
}
