/*
 * Connects TakeawayDiscountItemViewHolder to its row layout. The constructor looks up five views
 * by id in the source view and assigns them to the holder's fields, and unbind clears those fields
 * again. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type, fails at bind time rather than later.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class TakeawayDiscountItemViewHolder_ViewBinding implements Unbinder {
  private TakeawayDiscountItemViewHolder target;

  @UiThread
  public TakeawayDiscountItemViewHolder_ViewBinding(TakeawayDiscountItemViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceView'", PriceView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeawayDiscountItemViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
    target.mPriceView = null;
    target.amountView = null;
    target.tv_sub = null;
  }
}
