/*
 * Assigns CommendRiderFragment's refresh layout, recycler view and empty view from the given root
 * view, each by id and expected type, and nulls all three on unbind. The binding keeps its
 * fragment reference only until unbind.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommendRiderFragment_ViewBinding implements Unbinder {
  private CommendRiderFragment target;

  public CommendRiderFragment_ViewBinding(CommendRiderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_CommendRider = Utils.findRequiredViewAsType(source, R.id.rv_CommendRider, "field 'rv_CommendRider'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    CommendRiderFragment target = this.target;
    // unbind is single-use: after the first call the reference is null, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_CommendRider = null;
    target.emptyLayout = null;
  }
}
