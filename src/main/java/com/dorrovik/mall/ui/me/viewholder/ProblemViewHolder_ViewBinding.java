/*
 * Connects ProblemViewHolder's mTvNum field to the tv_num view in the row and clears it again on
 * unbind.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class ProblemViewHolder_ViewBinding implements Unbinder {
  private ProblemViewHolder target;

  public ProblemViewHolder_ViewBinding(ProblemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_num is missing or is not a TextView.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemViewHolder target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
