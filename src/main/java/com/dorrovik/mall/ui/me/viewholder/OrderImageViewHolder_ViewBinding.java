/*
 * Binds the single picture view of OrderImageViewHolder by its id as a ShapeableImageView, and
 * clears it on unbind. A missing id or a mismatched view class throws at bind time.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class OrderImageViewHolder_ViewBinding implements Unbinder {
  private OrderImageViewHolder target;

  @UiThread
  public OrderImageViewHolder_ViewBinding(OrderImageViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImageViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
  }
}
