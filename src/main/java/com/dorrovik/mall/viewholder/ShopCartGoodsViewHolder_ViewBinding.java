/*
 * Wires the cart goods holder's view fields to the views found in a row by their ids, and later
 * clears them. The constructor fills all seven fields from the given source view, and unbind sets
 * them back to null. Each binding instance can be unbound only once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class ShopCartGoodsViewHolder_ViewBinding implements Unbinder {
  private ShopCartGoodsViewHolder target;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has another type,
   * so a layout change breaks the row when it is bound rather than later in setData.
   */
  @UiThread
  public ShopCartGoodsViewHolder_ViewBinding(ShopCartGoodsViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'maskView'", ConstraintLayout.class);
    // bottomGapView is looked up as a plain View, so only its presence is checked, not its type.
    target.bottomGapView = Utils.findRequiredView(source, R.id.bottomGapView, "field 'bottomGapView'");
  }

  @Override
  public void unbind() {
    ShopCartGoodsViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.descView = null;
    target.salePriceView = null;
    target.amountView = null;
    target.maskView = null;
    target.bottomGapView = null;
  }
}
