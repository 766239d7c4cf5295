/*
 * Butter Knife binding for OrderStatusView. The constructor finds four buttons in the source view
 * by id and stores them on the target's fields, and unbind clears those fields again. Construction
 * must come first, and unbind may run only once per binding.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderStatusView_ViewBinding implements Unbinder {
  private OrderStatusView target;

  /**
   * Searches the target itself for the buttons, so the target must already hold its inflated
   * children.
   */
  public OrderStatusView_ViewBinding(OrderStatusView target) {
    this(target, target);
  }

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a Button, and the quoted field
    // name is used in that error.
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    target.mBtnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'mBtnChange'", Button.class);
    target.btn_delOder = Utils.findRequiredViewAsType(source, R.id.btn_delOder, "field 'btn_delOder'", Button.class);
    target.tv_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tv_to_pay'", Button.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mBtnComment = null;
    target.mBtnChange = null;
    target.btn_delOder = null;
    target.tv_to_pay = null;
  }
}
