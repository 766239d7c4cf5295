/*
 * Connects AmountViewHolder's single text view for ButterKnife by looking it up by id inside
 * source. unbind clears the reference and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AmountViewHolder_ViewBinding implements Unbinder {
  private AmountViewHolder target;

  public AmountViewHolder_ViewBinding(AmountViewHolder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
