/*
 * Connects GenerateOrderViewHolder's view fields to the views of one inflated layout. The
 * constructor looks up each id under source and assigns the view to the matching field, and unbind
 * later sets each of those same 21 fields back to null. The binder keeps its target between the
 * two calls, so each binder can release its bindings only once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.DiscountDeliverLayout;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.DeliveryVoucherRowView;
import com.lanriza.kit.widget.RowView;
import com.lanriza.kit.widget.VRecyclerView;

/**
 * ButterKnife binder for GenerateOrderViewHolder (one store block of the order confirmation);
 * mDeliveryVoucherRowView uses the id deliveryVoucherRow.
 */
public class GenerateOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binder whose bindings were already
   * released.
   */
  private GenerateOrderViewHolder target;

  /**
   * source must contain every id below. Each lookup goes through ButterKnife's
   * findRequiredViewAsType, which throws with the quoted field description when an id is missing
   * or the view has another type, so a layout change must keep all 21 ids and their view types.
   */
  public GenerateOrderViewHolder_ViewBinding(GenerateOrderViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'groupList'", VRecyclerView.class);
    target.dish_total = Utils.findRequiredViewAsType(source, R.id.dish_total, "field 'dish_total'", RowView.class);
    target.service_tax_total = Utils.findRequiredViewAsType(source, R.id.service_tax_total, "field 'service_tax_total'", RowView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", RowView.class);
    target.packageRow = Utils.findRequiredViewAsType(source, R.id.packageRow, "field 'packageRow'", RowView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.sendPrice, "field 'sendPrice'", RowView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'subTotal'", PriceView.class);
    target.subDiscount = Utils.findRequiredViewAsType(source, R.id.subDiscount, "field 'subDiscount'", PriceView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.linePrice, "field 'linePrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    target.deliverFreeDescribe = Utils.findRequiredViewAsType(source, R.id.deliverFreeDescribe, "field 'deliverFreeDescribe'", TextView.class);
    target.discountDeliverLayout = Utils.findRequiredViewAsType(source, R.id.discountDeliverLayout, "field 'discountDeliverLayout'", DiscountDeliverLayout.class);
    target.discountPriceRow = Utils.findRequiredViewAsType(source, R.id.discountPriceRow, "field 'discountPriceRow'", RowView.class);
    // This field's name differs from its id, so the description names the field, not the id, if
    // this lookup fails.
    target.mDeliveryVoucherRowView = Utils.findRequiredViewAsType(source, R.id.deliveryVoucherRow, "field 'mDeliveryVoucherRowView'", DeliveryVoucherRowView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", EditText.class);
    target.firstDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.firstDiscountPriceRow, "field 'firstDiscountPriceRow'", RowView.class);
    target.shopDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.shopDiscountPriceRow, "field 'shopDiscountPriceRow'", RowView.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", RowView.class);
  }

  @Override
  public void unbind() {
    GenerateOrderViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder drop its references to the views; any field added to the
    // constructor must also be nulled here.
    target.titleView = null;
    target.payName = null;
    target.countView = null;
    target.groupList = null;
    target.dish_total = null;
    target.service_tax_total = null;
    target.taxAmount = null;
    target.packageRow = null;
    target.sendPrice = null;
    target.subTotal = null;
    target.subDiscount = null;
    target.linePrice = null;
    target.discountPrice = null;
    target.deliverFreeDescribe = null;
    target.discountDeliverLayout = null;
    target.discountPriceRow = null;
    target.mDeliveryVoucherRowView = null;
    target.remarksView = null;
    target.firstDiscountPriceRow = null;
    target.shopDiscountPriceRow = null;
    target.taxRow = null;
  }
}
