/*
 * Connects a SuperHotStyleItemViewHolder to the views under a source view, and later disconnects
 * it. The constructor finds seven views by resource id and type and stores each in the matching
 * holder field. unbind sets the same fields to null and drops the holder, so each binding can be
 * cleared only once.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class SuperHotStyleItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and a later unbind uses that null to detect a
   * repeat call.
   */
  private SuperHotStyleItemViewHolder target;

  @UiThread
  public SuperHotStyleItemViewHolder_ViewBinding(SuperHotStyleItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws if the id is missing under
    // source or the view has another type, and the quoted field name appears in that error.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ShapeableImageView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
    target.iv_maskView = Utils.findRequiredViewAsType(source, R.id.iv_maskView, "field 'iv_maskView'", ShapeableImageView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperHotStyleItemViewHolder target = this.target;
    // A second call finds the field already null and throws here, so the views are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.priceView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
    target.iv_maskView = null;
    target.tv_sold_out = null;
    target.tv_name = null;
  }
}
