/*
 * Fills the eleven bound fields of a DishViewHolder from a root view and clears them again. The
 * constructor looks up each id under source and assigns the result to the holder field. Several
 * field names differ from their ids, such as tvSortName from titleView and ivAvatar from
 * imageView, so renaming either side must keep this mapping. unbind forgets the holder and nulls
 * every field, and throws on a second call.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class DishViewHolder_ViewBinding implements Unbinder {
  private DishViewHolder target;

  public DishViewHolder_ViewBinding(DishViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the id is missing or the found view is not of
    // the given class.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'tvSortName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivAvatar'", ShapeableImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'maskView'", ConstraintLayout.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
    target.bottomGapView = Utils.findRequiredViewAsType(source, R.id.bottomGapView, "field 'bottomGapView'", TextView.class);
  }

  @Override
  public void unbind() {
    DishViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the null check above catches any later
    // unbind.
    this.target = null;

    target.checkBox = null;
    target.tvSortName = null;
    target.ivAvatar = null;
    target.descView = null;
    target.salePriceView = null;
    target.priceView = null;
    target.amountView = null;
    target.maskView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
    target.bottomGapView = null;
  }
}
