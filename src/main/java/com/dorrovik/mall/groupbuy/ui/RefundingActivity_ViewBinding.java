/*
 * Connects the views in RefundingActivity's layout to its annotated fields and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches any given root. Each field is looked up by id with
 * ButterKnife's findRequiredViewAsType, which fails when the view is absent or has another type.
 * unbind clears the held activity first and then nulls every bound field, so a second call throws
 * IllegalStateException.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class RefundingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses null to detect a repeated call.
   */
  private RefundingActivity target;

  public RefundingActivity_ViewBinding(RefundingActivity target) {
    // Requires the content view to be set already, so that the decor view holds the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  public RefundingActivity_ViewBinding(RefundingActivity target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.constraintlayout_wait = Utils.findRequiredViewAsType(source, R.id.constraintlayout_wait, "field 'constraintlayout_wait'", ConstraintLayout.class);
    target.constraintlayout_agree = Utils.findRequiredViewAsType(source, R.id.constraintlayout_agree, "field 'constraintlayout_agree'", ConstraintLayout.class);
    target.constraintlayout_finish = Utils.findRequiredViewAsType(source, R.id.constraintlayout_finish, "field 'constraintlayout_finish'", ConstraintLayout.class);
    target.tv_price_rmb = Utils.findRequiredViewAsType(source, R.id.tv_price_rmb, "field 'tv_price_rmb'", TextView.class);
    target.tv_agree_tip = Utils.findRequiredViewAsType(source, R.id.tv_agree_tip, "field 'tv_agree_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundingActivity target = this.target;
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
