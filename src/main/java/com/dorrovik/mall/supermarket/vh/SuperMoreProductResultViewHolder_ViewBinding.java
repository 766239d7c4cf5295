/*
 * ButterKnife binder for SuperMoreProductResultViewHolder. The constructor looks up eight child
 * views of source by id and assigns them to the holder's fields; unbind nulls those fields and
 * drops the holder reference.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class SuperMoreProductResultViewHolder_ViewBinding implements Unbinder {
  private SuperMoreProductResultViewHolder target;

  public SuperMoreProductResultViewHolder_ViewBinding(SuperMoreProductResultViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong
    // class, so the layout must contain all eight ids.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mPriceView'", PriceView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source,R.id.tv_mask,"field 'tv_mask'",TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source,R.id.tv_scribing_price,"field 'tv_scribing_price'",TextView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source,R.id.tvDiscountStyle,"field 'tvDiscountStyle'",TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source,R.id.amountView,"field 'amountView'", AmountView.class);

  }

  @Override
  public void unbind() {
    SuperMoreProductResultViewHolder target = this.target;
    // A second unbind throws; clearing target first makes every later call take this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references the layout's views.
    target.mIv = null;
    target.mTv = null;
    target.mPriceView = null;
    target.mask = null;
    target.tv_mask = null;
    target.tv_scribing_price =null;
    target.tvDiscountStyle =null;
    target.amountView = null;

  }
}
