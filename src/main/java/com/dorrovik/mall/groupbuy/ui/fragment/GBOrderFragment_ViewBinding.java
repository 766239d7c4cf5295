/*
 * Connects GBOrderFragment's list, empty-state layout, empty image, tip bar and close icon to
 * views looked up by id, and nulls them in unbind(). Every lookup is required and type-checked, so
 * the layout must hold all five ids with matching view classes. unbind() works once and throws on
 * any later call.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBOrderFragment_ViewBinding implements Unbinder{
  private GBOrderFragment target;

  public GBOrderFragment_ViewBinding(GBOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'mLayoutNone'", LinearLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source,R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.rl_tip = Utils.findRequiredViewAsType(source,R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source,R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    GBOrderFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before the views, so the fragment is no longer reachable
    // from this object, and the null check above turns a repeat call into an error.
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutNone = null;
    target.iv_nodata = null;
    target.rl_tip = null;
    target.iv_close = null;
  }
}
