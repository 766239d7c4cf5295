/*
 * Connects GroupBuyDetailsViewHolder to the views of its row. The constructor looks up each id in
 * source and assigns the matching field, and unbind clears them again. The lookups use the
 * required variants, so a missing id or a view of the wrong class fails with the quoted field
 * description rather than leaving a null field.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class GroupBuyDetailsViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailsViewHolder target;

  public GroupBuyDetailsViewHolder_ViewBinding(GroupBuyDetailsViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.split_line_tow = Utils.findRequiredView(source, R.id.split_line_tow, "field 'split_line_tow'");
  }

  @Override
  public void unbind() {
    GroupBuyDetailsViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.icon = null;
    target.name = null;
    target.tv_introduction = null;
    target.price_view = null;
    target.discount = null;
    target.tv_buy = null;
    target.split_line_tow = null;
  }
}
