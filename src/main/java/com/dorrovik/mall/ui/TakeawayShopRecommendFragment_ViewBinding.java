/*
 * Binds TakeawayShopRecommendFragment's refresh layout and list into its fields and clears them on
 * unbind. Butterknife's Utils throws if either view is missing or has the wrong type.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TakeawayShopRecommendFragment_ViewBinding implements Unbinder {
  private TakeawayShopRecommendFragment target;

  public TakeawayShopRecommendFragment_ViewBinding(TakeawayShopRecommendFragment target,
      View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeawayShopRecommendFragment target = this.target;
    // A second unbind finds target null and fails, because the first call clears it before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.mRecyclerView = null;
  }
}
