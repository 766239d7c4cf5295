/*
 * ButterKnife binding that fills the holder's view fields from the inflated row and clears them
 * again later. The constructor looks up each view by id in source and casts it to the field's
 * type; Utils.findRequiredViewAsType throws if a view is missing or has another type, so the
 * layout and the fields must agree. unbind sets every field to null and can run only once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class CartGoodsViewHolder_ViewBinding implements Unbinder {
  private CartGoodsViewHolder target;

  public CartGoodsViewHolder_ViewBinding(CartGoodsViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message if the lookup fails.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.deleteCheckBox = Utils.findRequiredViewAsType(source, R.id.deleteCheckBox, "field 'deleteCheckBox'", CheckBox.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'maskView'", ConstraintLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
  }

  @Override
  public void unbind() {
    CartGoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views after unbinding.
    target.checkBox = null;
    target.deleteCheckBox = null;
    target.titleView = null;
    target.imageView = null;
    target.descView = null;
    target.salePriceView = null;
    target.priceView = null;
    target.maskView = null;
    target.contentLayout = null;
    target.amountView = null;
  }
}
