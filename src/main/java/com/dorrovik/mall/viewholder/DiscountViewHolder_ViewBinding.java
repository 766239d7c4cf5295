/*
 * Fills and clears the one bound text view of a DiscountViewHolder. The constructor finds it under
 * source by id and throws if it is absent or of another type; unbind nulls it and throws if called
 * twice.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountViewHolder target;

  public DiscountViewHolder_ViewBinding(DiscountViewHolder target, View source) {
    this.target = target;

    target.discountNameView = Utils.findRequiredViewAsType(source, R.id.discountNameView, "field 'discountNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountNameView = null;
  }
}
