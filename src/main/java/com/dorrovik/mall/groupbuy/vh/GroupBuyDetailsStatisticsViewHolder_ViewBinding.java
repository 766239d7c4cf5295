/*
 * Connects GroupBuyDetailsStatisticsViewHolder's name, count and price fields to views found by id
 * in its item layout, and clears them on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class GroupBuyDetailsStatisticsViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailsStatisticsViewHolder target;

  @UiThread
  public GroupBuyDetailsStatisticsViewHolder_ViewBinding(
      GroupBuyDetailsStatisticsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another class, and names
    // the field in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.pv_amount = Utils.findRequiredViewAsType(source, R.id.pv_amount, "field 'pv_amount'", PriceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyDetailsStatisticsViewHolder target = this.target;
    // The null check makes a second unbind throw instead of passing silently. Target is cleared
    // before the fields, so the binding is marked as released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.pv_amount = null;
  }
}
