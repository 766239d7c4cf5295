/*
 * Fills the seven bound view fields of TravelSearchViewHolder from the row view, and sets them to
 * null on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class TravelSearchViewHolder_ViewBinding implements Unbinder {
  private TravelSearchViewHolder target;

  public TravelSearchViewHolder_ViewBinding(TravelSearchViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws at construction if the id is missing or the view has another class;
    // the quoted field name is used in that message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    // split_line_tow is declared as a plain View, so it uses the untyped lookup with no cast.
    target.split_line_tow = Utils.findRequiredView(source, R.id.split_line_tow, "field 'split_line_tow'");
  }

  @Override
  public void unbind() {
    TravelSearchViewHolder target = this.target;
    // A second unbind throws because target is cleared before the fields. Setting the fields to
    // null lets the holder drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.tv_introduction = null;
    target.price_view = null;
    target.discount = null;
    target.tv_buy = null;
    target.split_line_tow = null;
  }
}
