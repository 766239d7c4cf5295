/*
 * Binds the image, name and price fields of a SearchShopGoodsItemViewHolder to views found in a
 * root view, and nulls them again on unbind. Every view is required, so a layout without one of
 * these ids fails at construction. unbind works once and throws on a repeat call.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class SearchShopGoodsItemViewHolder_ViewBinding implements Unbinder {
  private SearchShopGoodsItemViewHolder target;

  public SearchShopGoodsItemViewHolder_ViewBinding(SearchShopGoodsItemViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", PriceView.class);
  }

  @Override
  public void unbind() {
    SearchShopGoodsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields are, so any later unbind call throws
    // instead of running again.
    this.target = null;

    target.mIv = null;
    target.mTv = null;
    target.priceView = null;
  }
}
