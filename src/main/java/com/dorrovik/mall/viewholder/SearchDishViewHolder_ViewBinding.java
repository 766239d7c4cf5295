/*
 * Fills the eleven view fields of a SearchDishViewHolder from its item layout and sets them to
 * null on unbind. Ten lookups check the view's class, while bottomGapView is looked up as a plain
 * View.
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

public class SearchDishViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind.
   */
  private SearchDishViewHolder target;

  public SearchDishViewHolder_ViewBinding(SearchDishViewHolder target, View source) {
    this.target = target;

    // Field names and layout ids differ here, as tvSortName comes from R.id.titleView, so renaming
    // an id means changing this mapping. A missing or mistyped view throws and names the field.
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'tvSortName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivAvatar'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'maskView'", ConstraintLayout.class);
    // No class is checked, since the holder declares this field as View.
    target.bottomGapView = Utils.findRequiredView(source, R.id.bottomGapView, "field 'bottomGapView'");
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDishViewHolder target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the holder no longer references the item layout.
    target.tvSortName = null;
    target.ivAvatar = null;
    target.checkBox = null;
    target.salePriceView = null;
    target.priceView = null;
    target.descView = null;
    target.amountView = null;
    target.maskView = null;
    target.bottomGapView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
  }
}
