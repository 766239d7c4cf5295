/*
 * Fills the five view fields of a SearchStoreShopItemViewHolder from ids in its row layout, and
 * nulls them again on unbind. Each lookup must find a view of the field's type, or construction
 * fails naming the field.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class SearchStoreShopItemViewHolder_ViewBinding implements Unbinder {
  private SearchStoreShopItemViewHolder target;

  public SearchStoreShopItemViewHolder_ViewBinding(SearchStoreShopItemViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // priceView is the custom PriceView, so the layout's price view must have that type.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", PriceView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchStoreShopItemViewHolder target = this.target;
    // The target is checked and cleared before the fields, so a second unbind throws
    // IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
    target.priceView = null;
    target.mask = null;
    target.tv_mask = null;
  }
}
