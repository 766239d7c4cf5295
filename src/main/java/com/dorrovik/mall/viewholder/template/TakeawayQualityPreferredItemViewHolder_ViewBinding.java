/*
 * Connects TakeawayQualityPreferredItemViewHolder to its layout. It looks up seven views by id in
 * the source view and stores them in the holder's fields, and unbind sets the same seven fields to
 * null. Every lookup is required, so a missing id, or a view of a different type, fails when the
 * holder is bound rather than on first use.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class TakeawayQualityPreferredItemViewHolder_ViewBinding implements Unbinder {
  private TakeawayQualityPreferredItemViewHolder target;

  @UiThread
  public TakeawayQualityPreferredItemViewHolder_ViewBinding(TakeawayQualityPreferredItemViewHolder target,
      View source) {
    this.target = target;

    // Both image fields are typed as ShapeableImageView, so the layout must declare those two
    // views with that class or a subclass of it.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ShapeableImageView.class);
    target.iv_maskView = Utils.findRequiredViewAsType(source, R.id.iv_maskView, "field 'iv_maskView'", ShapeableImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeawayQualityPreferredItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.iv_maskView = null;
    target.mTv = null;
    target.tv_sold_out = null;
    target.priceView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
  }
}
