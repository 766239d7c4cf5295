/*
 * Binds GBSearchActivity's annotated view fields. The constructor finds each required view by id
 * under the given root and assigns it to the activity's field; unbind sets those fields back to
 * null. The target reference is cleared on the first unbind, so the binding can be released only
 * once.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GBSearchActivity_ViewBinding implements Unbinder {
    private GBSearchActivity target;

    @UiThread
    public GBSearchActivity_ViewBinding(GBSearchActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GBSearchActivity_ViewBinding(GBSearchActivity target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type; the quoted field name is
        // used in that error.
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
        target.mSearchKeyWordLayout = Utils.findRequiredViewAsType(source, R.id.search_keywork_layout, "field 'mSearchKeyWordLayout'", SearchKeyWordLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.cl_empty_view = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'cl_empty_view'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GBSearchActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchLayout = null;
        target.mSearchKeyWordLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.cl_empty_view = null;
    }
}
