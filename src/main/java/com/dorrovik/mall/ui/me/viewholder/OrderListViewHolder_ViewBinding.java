/*
 * Binds the 18 views of OrderListViewHolder by id and writes each one into the holder's field.
 * unbind clears the same 18 fields. Each lookup is required, so the row layout must contain every
 * id listed. Most lookups also check the view's class, including the project's PriceView and
 * OrderStatusView widgets. The constructor has to run before the holder touches these fields, and
 * unbind can run only once.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.OrderStatusView;
import com.dorrovik.mall.widgets.PriceView;

public class OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder until unbind. The null check there depends on this field being cleared.
   */
  private OrderListViewHolder target;

  @UiThread
  public OrderListViewHolder_ViewBinding(OrderListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class.
    // The quoted field name is used in that error.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvStatus'", TextView.class);
    target.tv_cancel_type = Utils.findRequiredViewAsType(source, R.id.tv_cancel_type, "field 'tv_cancel_type'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    // Price fields use the project's PriceView widget, so the layout must place a PriceView, or a
    // subclass of it, at each of these ids.
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", PriceView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'mOrderView'", OrderStatusView.class);
    // bottomGap is found with findRequiredView and no class check, so any view type at this id is
    // accepted.
    target.bottomGap = Utils.findRequiredView(source, R.id.bottomGap, "field 'bottomGap'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
    // The fields ending in _en are bound like the others. Each lookup is still required, so all of
    // these ids must exist in the layout.
    target.tv_pay_amount_en = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_en, "field 'tv_pay_amount_en'", TextView.class);
    target.merge_amount_layout_en = Utils.findRequiredViewAsType(source, R.id.merge_amount_layout_en, "field 'merge_amount_layout_en'", ConstraintLayout.class);
    target.tv_total_amount_en = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_en, "field 'tv_total_amount_en'", TextView.class);
    target.total_amount_en = Utils.findRequiredViewAsType(source, R.id.total_amount_en, "field 'total_amount_en'", PriceView.class);
    target.pay_amount_en = Utils.findRequiredViewAsType(source, R.id.pay_amount_en, "field 'pay_amount_en'", PriceView.class);
    target.tv_refund_amount_en = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_en, "field 'tv_refund_amount_en'", TextView.class);
    target.refund_amount_en = Utils.findRequiredViewAsType(source, R.id.refund_amount_en, "field 'refund_amount_en'", PriceView.class);
    target.tv_merge_pay_btn = Utils.findRequiredViewAsType(source, R.id.tv_merge_pay_btn, "field 'tv_merge_pay_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException because the target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, one for one, so no bound view stays
    // referenced by the holder.
    target.mTvAddress = null;
    target.mTvStatus = null;
    target.tv_cancel_type = null;
    target.mTvNum = null;
    target.mTvOrderTime = null;
    target.mPriceView = null;
    target.mRecyclerView = null;
    target.mOrderView = null;
    target.bottomGap = null;
    target.parentLayout = null;
    target.tv_pay_amount_en = null;
    target.merge_amount_layout_en = null;
    target.tv_total_amount_en = null;
    target.total_amount_en = null;
    target.pay_amount_en = null;
    target.tv_refund_amount_en = null;
    target.refund_amount_en = null;
    target.tv_merge_pay_btn = null;
  }
}
