/*
 * Looks up the fragment's refresh layout, list and empty view by id in the constructor and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaitCommentRiderFragment_ViewBinding implements Unbinder {
  private WaitCommentRiderFragment target;

  public WaitCommentRiderFragment_ViewBinding(WaitCommentRiderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_waitCommentRider = Utils.findRequiredViewAsType(source, R.id.rv_waitCommentRider, "field 'rv_waitCommentRider'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    WaitCommentRiderFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_waitCommentRider = null;
    target.emptyLayout = null;
  }
}
