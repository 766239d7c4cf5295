/*
 * Attaches GBHomeListFragment's refresh layout and list to views found by id in the inflated
 * layout, and clears them again on unbind(). Both ids must be present, and unbind() may run only
 * once before it throws.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GBHomeListFragment_ViewBinding implements Unbinder{
  private GBHomeListFragment target;

  public GBHomeListFragment_ViewBinding(GBHomeListFragment target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GBHomeListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind() fail rather than null the fields twice.
    this.target = null;

    target.refreshlayout = null;
    target.mRecyclerView = null;
  }
}
