/*
 * Butter Knife binding for OrderAddressView: the constructor looks up its three TextViews by id in
 * the source view and assigns them to the view's fields, and unbind clears them again. Lookup
 * fails with an error naming the field when a view is missing or of another type, and a second
 * unbind throws.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderAddressView_ViewBinding implements Unbinder {
  private OrderAddressView target;

  @UiThread
  public OrderAddressView_ViewBinding(OrderAddressView target) {
    this(target, target);
  }

  @UiThread
  public OrderAddressView_ViewBinding(OrderAddressView target, View source) {
    this.target = target;

    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobileView, "field 'mobileView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
    target.nameView = null;
    target.mobileView = null;
  }
}
