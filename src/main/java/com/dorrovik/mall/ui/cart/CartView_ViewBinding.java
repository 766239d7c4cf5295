/*
 * Fills CartView's ten bound fields by looking up each id under a source view, which by default is
 * the CartView itself. findRequiredView and findRequiredViewAsType fail when an id is missing or
 * has the wrong type, so every listed id must exist in the inflated layout with the stated class.
 * unbind nulls all ten fields and drops the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CartView_ViewBinding implements Unbinder {
  private CartView target;

  public CartView_ViewBinding(CartView target) {
    // Using the view as its own source works because CartView inflates view_cart into itself
    // before binding.
    this(target, target);
  }

  public CartView_ViewBinding(CartView target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredView(source, R.id.backView, "field 'backView'");
    target.manageBtn = Utils.findRequiredViewAsType(source, R.id.manage, "field 'manageBtn'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.btnToSese = Utils.findRequiredView(source, R.id.btnToSese, "field 'btnToSese'");
    target.tabSelfStoreView = Utils.findRequiredView(source, R.id.tabSelfStoreView, "field 'tabSelfStoreView'");
    target.tabTakeAwayView = Utils.findRequiredView(source, R.id.tabTakeAwayView, "field 'tabTakeAwayView'");
    target.selfStoreView = Utils.findRequiredViewAsType(source, R.id.selfStoreCartView, "field 'selfStoreView'", SelfStoreCartView.class);
    target.takeAwayView = Utils.findRequiredViewAsType(source, R.id.takeAwayCartView, "field 'takeAwayView'", TakeAwayCartView.class);
  }

  @Override
  public void unbind() {
    CartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.manageBtn = null;
    target.emptyView = null;
    target.imageView11 = null;
    target.textView9 = null;
    target.btnToSese = null;
    target.tabSelfStoreView = null;
    target.tabTakeAwayView = null;
    target.selfStoreView = null;
    target.takeAwayView = null;
  }
}
