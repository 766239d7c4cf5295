/*
 * Binds the five view fields of TravelSearchActivity by resource id and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which finds the view under the given root and
 * casts it to the field's type. unbind nulls every field and drops the target, so a second unbind
 * call throws IllegalStateException.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TravelSearchActivity_ViewBinding implements Unbinder {
  private TravelSearchActivity target;

  public TravelSearchActivity_ViewBinding(TravelSearchActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TravelSearchActivity_ViewBinding(TravelSearchActivity target, View source) {
    this.target = target;

    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
    target.mSearchKeyWordLayout = Utils.findRequiredViewAsType(source, R.id.search_keywork_layout, "field 'mSearchKeyWordLayout'", SearchKeyWordLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.cl_empty_view = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'cl_empty_view'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TravelSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which makes the null check above reject
    // any later call.
    this.target = null;

    target.mSearchLayout = null;
    target.mSearchKeyWordLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.cl_empty_view = null;
  }
}
