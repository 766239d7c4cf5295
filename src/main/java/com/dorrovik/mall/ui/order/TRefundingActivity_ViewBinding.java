/*
 * Connects the annotated view fields of TRefundingActivity to views found in a given root and
 * clears them again on unbind. The constructor assigns every field, and unbind nulls the same
 * fields and forgets the target.
 */
package com.dorrovik.mall.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class TRefundingActivity_ViewBinding implements Unbinder {
  private TRefundingActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views after the activity's
   * content view has been set.
   */
  public TRefundingActivity_ViewBinding(TRefundingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TRefundingActivity_ViewBinding(TRefundingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing from the source or has
    // another type, and its message quotes the field description.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.constraintlayout_wait = Utils.findRequiredViewAsType(source, R.id.constraintlayout_wait, "field 'constraintlayout_wait'", ConstraintLayout.class);
    target.constraintlayout_agree = Utils.findRequiredViewAsType(source, R.id.constraintlayout_agree, "field 'constraintlayout_agree'", ConstraintLayout.class);
    target.constraintlayout_finish = Utils.findRequiredViewAsType(source, R.id.constraintlayout_finish, "field 'constraintlayout_finish'", ConstraintLayout.class);
    target.tv_price_rmb = Utils.findRequiredViewAsType(source, R.id.tv_price_rmb, "field 'tv_price_rmb'", TextView.class);
    target.tv_agree_tip = Utils.findRequiredViewAsType(source, R.id.tv_agree_tip, "field 'tv_agree_tip'", TextView.class);
  }

  /**
   * The target is nulled before the fields are cleared, so a second unbind call throws instead of
   * clearing the fields twice.
   */
  @Override
  public void unbind() {
    TRefundingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_submit_time = null;
    target.tv_send_time = null;
    target.constraintlayout_wait = null;
    target.constraintlayout_agree = null;
    target.constraintlayout_finish = null;
    target.tv_price_rmb = null;
    target.tv_agree_tip = null;
  }
}
