/*
 * Connects views from the activity's layout to the activity's fields, and later clears those
 * fields. Either constructor finds each view by resource id under a source view and stores it in
 * the matching field of the target activity. unbind drops all those references and marks the
 * binding as used up. The layout must already be attached to the source before binding, since
 * every lookup here is for a required view.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.OrderAddressView;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.DeliveryVoucherRowView;
import com.lanriza.kit.widget.VRecyclerView;

public class CreateOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings were already cleared.
   */
  private CreateOrderNewActivity target;

  public CreateOrderNewActivity_ViewBinding(CreateOrderNewActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view are found, provided the content has been set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root that contains the listed ids, not only the window's decor view.
   */
  public CreateOrderNewActivity_ViewBinding(CreateOrderNewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found under source or the view is not of the given class,
    // and the quoted field name is used in the failure message.
    target.orderAddressView = Utils.findRequiredViewAsType(source, R.id.orderAddressView, "field 'orderAddressView'", OrderAddressView.class);
    // Field names need not match ids: sendTypeView comes from tvDeliverMethodContent and
    // payTypeView from tvPayMethodContent.
    target.sendTypeView = Utils.findRequiredViewAsType(source, R.id.tvDeliverMethodContent, "field 'sendTypeView'", TextView.class);
    target.payTypeView = Utils.findRequiredViewAsType(source, R.id.tvPayMethodContent, "field 'payTypeView'", TextView.class);
    target.merchantOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchantOrderRecyclerView, "field 'merchantOrderRecyclerView'", VRecyclerView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnDeleteSelect = Utils.findRequiredViewAsType(source, R.id.btn_delete_select, "field 'btnDeleteSelect'", Button.class);
    target.cartTotalPriceView = Utils.findRequiredViewAsType(source, R.id.cartTotalPriceView, "field 'cartTotalPriceView'", PriceView.class);
    target.totalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.totalDiscountAmount, "field 'totalDiscountAmount'", TextView.class);
    target.tv_multiOrderDiscountTip = Utils.findRequiredViewAsType(source, R.id.tv_multiOrderDiscountTip, "field 'tv_multiOrderDiscountTip'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tvMoneyTip, "field 'tvMoneyTip'", TextView.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.cl_remarkLayout = Utils.findRequiredViewAsType(source, R.id.cl_remarkLayout, "field 'cl_remarkLayout'", ConstraintLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", NestedScrollView.class);
    target.tvPayMethodLayout = Utils.findRequiredViewAsType(source, R.id.tvPayMethodLayout, "field 'tvPayMethodLayout'", LinearLayout.class);
    target.tv_order_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_order_subtotal, "field 'tv_order_subtotal'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.mDeliveryVoucherRowView = Utils.findRequiredViewAsType(source, R.id.deliveryVoucherRow, "field 'mDeliveryVoucherRowView'", DeliveryVoucherRowView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tv_delivery_tip = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tip, "field 'tv_delivery_tip'", TextView.class);
    target.iv_delivery_tip = Utils.findRequiredViewAsType(source, R.id.iv_delivery_tip, "field 'iv_delivery_tip'", ImageView.class);
    // This lookup takes no class, so the field gets the view as found, with no type check.
    target.ll_delivery_voucher = Utils.findRequiredView(source, R.id.ll_delivery_voucher, "field 'll_delivery_voucher'");
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the member be set to null first while the fields are
    // still cleared through the copy.
    CreateOrderNewActivity target = this.target;
    // Only the first call succeeds; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to any bound view, and code that reads
    // these fields later gets null.
    target.orderAddressView = null;
    target.sendTypeView = null;
    target.payTypeView = null;
    target.merchantOrderRecyclerView = null;
    target.btnPay = null;
    target.btnDeleteSelect = null;
    target.cartTotalPriceView = null;
    target.totalDiscountAmount = null;
    target.tv_multiOrderDiscountTip = null;
    target.tvMoneyTip = null;
    target.rl_tip = null;
    target.cl_remarkLayout = null;
    target.content_layout = null;
    target.tvPayMethodLayout = null;
    target.tv_order_subtotal = null;
    target.tv_total_price = null;
    target.mDeliveryVoucherRowView = null;
    target.textView17 = null;
    target.tv_delivery_tip = null;
    target.iv_delivery_tip = null;
    target.ll_delivery_voucher = null;
  }
}
