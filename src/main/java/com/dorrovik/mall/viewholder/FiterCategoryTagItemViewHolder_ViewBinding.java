/*
 * Fills and clears the one bound TextView of a FiterCategoryTagItemViewHolder. The constructor
 * finds id tv under source and stores it in mTv, throwing if it is absent or not a TextView;
 * unbind nulls it and throws when called twice.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class FiterCategoryTagItemViewHolder_ViewBinding implements Unbinder {
  private FiterCategoryTagItemViewHolder target;

  public FiterCategoryTagItemViewHolder_ViewBinding(FiterCategoryTagItemViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FiterCategoryTagItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
