/*
 * Fills the three bound view fields of SelectCouponViewHolder from the row view, and sets them to
 * null again on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SelectCouponViewHolder_ViewBinding implements Unbinder {
  private SelectCouponViewHolder target;

  public SelectCouponViewHolder_ViewBinding(SelectCouponViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing from the layout or the view has
    // another type; the quoted field name appears in that error.
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCouponViewHolder target = this.target;
    // Unbinding works once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_code = null;
    target.iv_box = null;
    target.relative = null;
  }
}
