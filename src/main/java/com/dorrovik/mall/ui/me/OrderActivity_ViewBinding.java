/*
 * Binds orderView under a root view (the decor view by default) and nulls it on unbind. The lookup
 * throws if the id is missing or is not an OrderView, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.order.OrderView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'orderView'", OrderView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.orderView = null;
  }
}
