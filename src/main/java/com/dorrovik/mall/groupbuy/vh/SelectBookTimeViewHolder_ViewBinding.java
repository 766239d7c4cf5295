/*
 * Finds the slot box, time text and price view in the inflated row and assigns them to the holder.
 * unbind sets them back to null.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class SelectBookTimeViewHolder_ViewBinding implements Unbinder {
  private SelectBookTimeViewHolder target;

  public SelectBookTimeViewHolder_ViewBinding(SelectBookTimeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
  }

  @Override
  public void unbind() {
    SelectBookTimeViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_box = null;
    target.tv_time = null;
    target.priceView = null;
  }
}
