/*
 * ButterKnife binder for SuperSelectViewHolder. The constructor assigns eight child views of
 * source to the holder's fields by id, and unbind clears them once.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class SuperSelectViewHolder_ViewBinding implements Unbinder {
  private SuperSelectViewHolder target;

  public SuperSelectViewHolder_ViewBinding(SuperSelectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is of
    // another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperSelectViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so any repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the layout's views.
    target.tv_title = null;
    target.iv_photo = null;
    target.price_view = null;
    target.tv_discount = null;
    target.tv_scribing_price = null;
    target.amountView = null;
    target.mask = null;
    target.tv_mask = null;
  }
}
