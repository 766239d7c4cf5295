/*
 * The binding lives from construction until a single unbind call: the constructor fills the
 * target's two fields and listeners, and unbind clears both, so calling unbind twice throws
 * IllegalStateException.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

/**
 * Binds the shop and product tabs of SwitchOptionsView and sends their clicks to onClick.
 */
public class SwitchOptionsView_ViewBinding implements Unbinder {
  private SwitchOptionsView target;

  public SwitchOptionsView_ViewBinding(SwitchOptionsView target) {
    // Uses the target itself as the view root to search for R.id.tv_shop and R.id.tv_product.
    this(target, target);
  }

  public SwitchOptionsView_ViewBinding(final SwitchOptionsView target, View source) {
    this.target = target;
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    // One shared debouncing listener serves both tabs, so onClick must tell them apart by the view
    // it receives.
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.tv_shop.setOnClickListener(listener);
    target.tv_product.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    SwitchOptionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail fast instead of touching fields
    // that are already null.
    this.target = null;
    target.tv_shop.setOnClickListener(null);
    target.tv_product.setOnClickListener(null);
    target.tv_shop = null;
    target.tv_product = null;
  }
}
