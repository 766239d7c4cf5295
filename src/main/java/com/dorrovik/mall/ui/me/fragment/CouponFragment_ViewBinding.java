/*
 * Sets CouponFragment's recycler view and empty coupon view from the given root by id, the latter
 * as a plain View, and nulls both on unbind. A second unbind throws IllegalStateException because
 * the reference is already cleared.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyCouponView = Utils.findRequiredView(source, R.id.emptyCouponView, "field 'emptyCouponView'");
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyCouponView = null;
  }
}
