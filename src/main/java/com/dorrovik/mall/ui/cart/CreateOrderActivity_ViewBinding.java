/*
 * Binds the views of CreateOrderActivity's layout to its fields and clears them again. Building
 * the binding with only the activity uses its window decor view as the lookup root. Each field is
 * looked up by its layout id and cast to the field's type, with the description string used in the
 * error when a view is missing or of the wrong type. unbind nulls every bound field and may be
 * called only once.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.viewholder.CreateOrderView;
import com.dorrovik.mall.widgets.OrderAddressView;
import com.dorrovik.mall.widgets.OrderPayTypeView;
import com.dorrovik.mall.widgets.OrderSendTypeView;
import com.dorrovik.mall.widgets.PriceView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    target.orderAddressView = Utils.findRequiredViewAsType(source, R.id.orderAddressView, "field 'orderAddressView'", OrderAddressView.class);
    target.sendTypeView = Utils.findRequiredViewAsType(source, R.id.sendTypeView, "field 'sendTypeView'", OrderSendTypeView.class);
    target.payTypeView = Utils.findRequiredViewAsType(source, R.id.payTypeView, "field 'payTypeView'", OrderPayTypeView.class);
    // The item view field is bound to the orderItemView id, not to an id named after the field.
    target.createOrderView = Utils.findRequiredViewAsType(source, R.id.orderItemView, "field 'createOrderView'", CreateOrderView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnDeleteSelect = Utils.findRequiredViewAsType(source, R.id.btn_delete_select, "field 'btnDeleteSelect'", Button.class);
    target.cartTotalPriceView = Utils.findRequiredViewAsType(source, R.id.cartTotalPriceView, "field 'cartTotalPriceView'", PriceView.class);
    target.totalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.totalDiscountAmount, "field 'totalDiscountAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a later unbind call fail at the check above.
    this.target = null;

    target.orderAddressView = null;
    target.sendTypeView = null;
    target.payTypeView = null;
    target.createOrderView = null;
    target.btnPay = null;
    target.btnDeleteSelect = null;
    target.cartTotalPriceView = null;
    target.totalDiscountAmount = null;
  }
}
