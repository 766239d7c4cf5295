/*
 * Binds CartActivity's cartView field to the view with id cartView, looked up by default under the
 * window's decor view. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.cartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", CartView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartView = null;
  }
}
