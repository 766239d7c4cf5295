/*
 * Connects an OrderCouponViewHolder to the sixteen views of a coupon row, and later disconnects
 * it. The constructor resolves each id in source to a typed view and stores it in the holder's
 * matching field, and unbind nulls the same sixteen fields. setData reads these fields, so the
 * holder can only be filled between binding and unbind.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class OrderCouponViewHolder_ViewBinding implements Unbinder {
  private OrderCouponViewHolder target;

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw with the quoted
   * field name, so the row layout must provide all sixteen ids, including lin_detail, which is
   * filled last here.
   */
  public OrderCouponViewHolder_ViewBinding(OrderCouponViewHolder target, View source) {
    this.target = target;

    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvBubble = Utils.findRequiredViewAsType(source, R.id.tvBubble, "field 'tvBubble'", TextView.class);
    target.expiredView = Utils.findRequiredViewAsType(source, R.id.expiredView, "field 'expiredView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lin_rules = Utils.findRequiredViewAsType(source, R.id.lin_rules, "field 'lin_rules'", LinearLayout.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    target.tv_newcomer_activities = Utils.findRequiredViewAsType(source, R.id.tv_newcomer_activities, "field 'tv_newcomer_activities'", TextView.class);
    target.tv_store_exclusive = Utils.findRequiredViewAsType(source, R.id.tv_store_exclusive, "field 'tv_store_exclusive'", TextView.class);
    target.lin_detail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'lin_detail'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a repeated call throw IllegalStateException. Nulling the fields
   * drops the holder's references to the row's views.
   */
  @Override
  public void unbind() {
    OrderCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMin = null;
    target.tvRange = null;
    target.tvValue = null;
    target.tvBubble = null;
    target.expiredView = null;
    target.checkBox = null;
    target.mask = null;
    target.iv_icon = null;
    target.lin_rules = null;
    target.tv_rules = null;
    target.tv_newcomer_activities = null;
    target.tv_store_exclusive = null;
    target.lin_detail = null;
  }
}
