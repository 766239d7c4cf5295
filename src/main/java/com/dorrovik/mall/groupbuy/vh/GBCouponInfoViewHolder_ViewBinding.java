/*
 * Fills the holder's two TextView fields from the row view by id and clears them again on unbind.
 * findRequiredViewAsType fails if a view is missing or is not a TextView.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBCouponInfoViewHolder_ViewBinding implements Unbinder {
  private GBCouponInfoViewHolder target;

  public GBCouponInfoViewHolder_ViewBinding(GBCouponInfoViewHolder target, View source) {
    this.target = target;

    target.tv_see_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_see_coupon_code, "field 'tv_see_coupon_code'", TextView.class);
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
  }

  @Override
  public void unbind() {
    GBCouponInfoViewHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_see_coupon_code = null;
    target.tv_coupon_code = null;
  }
}
