/*
 * Looks up nine required views in the refund-success screen and assigns them to
 * TRefundSuccessActivity's fields. unbind later nulls those same fields. No click listeners are
 * bound, so unlike the refund-failed binding, nothing passes through the tracking aspect.
 */
package com.dorrovik.mall.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class TRefundSuccessActivity_ViewBinding implements Unbinder {
  private TRefundSuccessActivity target;

  @UiThread
  public TRefundSuccessActivity_ViewBinding(TRefundSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TRefundSuccessActivity_ViewBinding(TRefundSuccessActivity target, View source) {
    this.target = target;


    // Each lookup fails if its id is missing or the view is not the expected type, so the layout
    // must supply all nine ids.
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
    TRefundSuccessActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields the constructor set, so the activity keeps no view references
    // after unbinding.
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
