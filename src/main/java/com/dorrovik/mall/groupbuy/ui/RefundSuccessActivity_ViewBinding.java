/*
 * Connects RefundSuccessActivity's annotated view fields to the views in its layout and later
 * releases them. The constructors look up each required view by id under a root view and assign it
 * to the matching field. unbind nulls those fields and the stored target, and it may run only once
 * per binding.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
  private RefundSuccessActivity target;

  public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_result_time = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tv_result_time'", TextView.class);
    target.tv_price_rmb = Utils.findRequiredViewAsType(source, R.id.tv_price_rmb, "field 'tv_price_rmb'", TextView.class);
    target.tv_agree_tip = Utils.findRequiredViewAsType(source, R.id.tv_agree_tip, "field 'tv_agree_tip'", TextView.class);
    target.constraintlayout_wait = Utils.findRequiredViewAsType(source, R.id.constraintlayout_wait, "field 'constraintlayout_wait'", ConstraintLayout.class);
    target.constraintlayout_agree = Utils.findRequiredViewAsType(source, R.id.constraintlayout_agree, "field 'constraintlayout_agree'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RefundSuccessActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the activity.
    this.target = null;

    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_submit_time = null;
    target.tv_send_time = null;
    target.tv_result_time = null;
    target.tv_price_rmb = null;
    target.tv_agree_tip = null;
    target.constraintlayout_wait = null;
    target.constraintlayout_agree = null;
  }
}
