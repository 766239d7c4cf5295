/*
 * Butterknife binding for CartFragment. The constructor looks up R.id.cartView under the source
 * view as a CartView and throws if it is absent or has another type. unbind clears it and throws
 * if called a second time.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.cart.CartView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.cartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", CartView.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartView = null;
  }
}
