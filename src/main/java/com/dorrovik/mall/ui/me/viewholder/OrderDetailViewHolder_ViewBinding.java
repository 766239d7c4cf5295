/*
 * Binds the seven annotated views of OrderDetailViewHolder by id, checking each view's class, and
 * clears them again on unbind. The fields must be bound before setData runs, and unbind works once
 * per binding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class OrderDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailViewHolder target;

  @UiThread
  public OrderDetailViewHolder_ViewBinding(OrderDetailViewHolder target, View source) {
    this.target = target;

    // The image view is looked up as a ShapeableImageView, so a layout that puts a plain ImageView
    // at this id fails here at bind time.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ShapeableImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException rather than clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven view references bound in the constructor.
    target.mIcon = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.tv_desc = null;
    target.tv_scribing_price = null;
    target.tvDiscountStyle = null;
  }
}
