/*
 * Looks up the six views of a favourite goods row by id and stores them in the holder's fields;
 * unbind nulls them again and can run only once.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class FavoriteGoodsViewHolder_ViewBinding implements Unbinder {
  private FavoriteGoodsViewHolder target;

  public FavoriteGoodsViewHolder_ViewBinding(FavoriteGoodsViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when a view is missing or has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'subTitleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'priceView'", PriceView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
  }

  @Override
  public void unbind() {
    FavoriteGoodsViewHolder target = this.target;
    // A repeated unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.subTitleView = null;
    target.priceView = null;
    target.checkBox = null;
    target.amountView = null;
  }
}
