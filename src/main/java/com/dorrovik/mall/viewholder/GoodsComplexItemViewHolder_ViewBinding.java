/*
 * Connects GoodsComplexItemViewHolder's six view fields to its inflated layout. The constructor
 * looks up each view by id, checks its type and stores it in the matching field. unbind clears
 * those fields and fails if it is called a second time.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.HRecyclerView;

public class GoodsComplexItemViewHolder_ViewBinding implements Unbinder {
  private GoodsComplexItemViewHolder target;

  public GoodsComplexItemViewHolder_ViewBinding(GoodsComplexItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if a view is missing or has another type, binding fails at once
    // rather than leaving a null field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", PriceView.class);
    target.shopIconView = Utils.findRequiredViewAsType(source, R.id.shopIconView, "field 'shopIconView'", ImageView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shopNameView, "field 'shopNameView'", TextView.class);
    target.discountRecyclerView = Utils.findRequiredViewAsType(source, R.id.discountRecyclerView, "field 'discountRecyclerView'", HRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsComplexItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw
    // IllegalStateException.
    this.target = null;

    target.mIv = null;
    target.mTv = null;
    target.mPriceView = null;
    target.shopIconView = null;
    target.shopNameView = null;
    target.discountRecyclerView = null;
  }
}
