/*
 * Butter Knife binding for OrderDeliveryInfoView, the class that ButterKnife.bind(this) in that
 * view resolves to. The constructor assigns the view's seven TextView fields from views found by
 * id, and unbind sets them back to null.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderDeliveryInfoView_ViewBinding implements Unbinder {
  private OrderDeliveryInfoView target;

  @UiThread
  public OrderDeliveryInfoView_ViewBinding(OrderDeliveryInfoView target) {
    // The view serves as both the target and the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public OrderDeliveryInfoView_ViewBinding(OrderDeliveryInfoView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or is
    // not a TextView, so a layout change must keep all seven ids.
    target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mTvOrderInfo'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNum'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'mTvCourier'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mTvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.tv_delivery_method, "field 'mTvDeliveryMethod'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPayMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDeliveryInfoView target = this.target;
    // Only one unbind is allowed; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderInfo = null;
    target.mTvOrderNum = null;
    target.mTvCreateTime = null;
    target.mTvCourier = null;
    target.mTvDeliveryTime = null;
    target.mTvDeliveryMethod = null;
    target.mTvPayMethod = null;
  }
}
