/*
 * Fills and clears the typeView field of an OrderPayTypeView, using ButterKnife's Utils to look up
 * the required TextView by id.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderPayTypeView_ViewBinding implements Unbinder {
  private OrderPayTypeView target;

  public OrderPayTypeView_ViewBinding(OrderPayTypeView target) {
    // The view itself is the root searched for typeView.
    this(target, target);
  }

  public OrderPayTypeView_ViewBinding(OrderPayTypeView target, View source) {
    this.target = target;

    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayTypeView target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
  }
}
