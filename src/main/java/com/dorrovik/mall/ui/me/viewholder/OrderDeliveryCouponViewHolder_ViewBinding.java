/*
 * Binds the 15 annotated views of OrderDeliveryCouponViewHolder. The constructor looks up each
 * view by id in the inflated row, checks its type and writes it into the holder's field. unbind
 * clears those fields and can run only once per binding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderDeliveryCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Set to null then, to mark the bindings as cleared.
   */
  private OrderDeliveryCouponViewHolder target;

  /**
   * Must run before setData, which reads these fields without null checks.
   */
  @UiThread
  public OrderDeliveryCouponViewHolder_ViewBinding(OrderDeliveryCouponViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not the requested class. The quoted field name goes into that error message.
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.tvDeliveryVoucherDes = Utils.findRequiredViewAsType(source, R.id.tv_delivery_voucher_des, "field 'tvDeliveryVoucherDes'", TextView.class);
    target.tvBubble = Utils.findRequiredViewAsType(source, R.id.tvBubble, "field 'tvBubble'", TextView.class);
    target.expiredView = Utils.findRequiredViewAsType(source, R.id.expiredView, "field 'expiredView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lin_rules = Utils.findRequiredViewAsType(source, R.id.lin_rules, "field 'lin_rules'", LinearLayout.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    target.tv_newcomer_activities = Utils.findRequiredViewAsType(source, R.id.tv_newcomer_activities, "field 'tv_newcomer_activities'", TextView.class);
    target.lin_detail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'lin_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeliveryCouponViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder no longer keep the row's views reachable.
    target.bgView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMin = null;
    target.tvRange = null;
    target.tvDeliveryVoucherDes = null;
    target.tvBubble = null;
    target.expiredView = null;
    target.checkBox = null;
    target.mask = null;
    target.iv_icon = null;
    target.lin_rules = null;
    target.tv_rules = null;
    target.tv_newcomer_activities = null;
    target.lin_detail = null;
  }
}
