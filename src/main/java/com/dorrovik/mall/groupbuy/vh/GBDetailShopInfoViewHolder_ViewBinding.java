/*
 * Connects the three TextView fields of GBDetailShopInfoViewHolder to views found by id in the row
 * view, and sets them back to null on unbind. Each lookup fails if the view is absent or of
 * another type.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBDetailShopInfoViewHolder_ViewBinding implements Unbinder {
  private GBDetailShopInfoViewHolder target;

  public GBDetailShopInfoViewHolder_ViewBinding(GBDetailShopInfoViewHolder target, View source) {
    this.target = target;

    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
  }

  @Override
  public void unbind() {
    GBDetailShopInfoViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_num = null;
    target.tv_shop_price = null;
  }
}
