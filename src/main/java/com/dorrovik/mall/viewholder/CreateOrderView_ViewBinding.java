/*
 * Binds the views of a CreateOrderView to its fields by resource id, and later clears them. A
 * constructor looks up each of the eleven views under a root view and stores it straight into the
 * target's fields. The target must not rely on those fields before construction or after unbind.
 * unbind drops the target reference and nulls every field, and may run only once per instance.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.RowView;
import com.lanriza.kit.widget.VRecyclerView;

public class CreateOrderView_ViewBinding implements Unbinder {
  private CreateOrderView target;

  /**
   * Uses the target itself as the search root, which requires CreateOrderView to be a View.
   */
  public CreateOrderView_ViewBinding(CreateOrderView target) {
    this(target, target);
  }

  public CreateOrderView_ViewBinding(CreateOrderView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent under source or the found
    // view is not of the given class, so a layout change must keep these ids and types.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'groupList'", VRecyclerView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", RowView.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", RowView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.sendPrice, "field 'sendPrice'", RowView.class);
    target.packageRow = Utils.findRequiredViewAsType(source, R.id.packageRow, "field 'packageRow'", RowView.class);
    target.discountPriceRow = Utils.findRequiredViewAsType(source, R.id.discountPriceRow, "field 'discountPriceRow'", RowView.class);
    target.shopDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.shopDiscountPriceRow, "field 'shopDiscountPriceRow'", RowView.class);
    target.firstDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.firstDiscountPriceRow, "field 'firstDiscountPriceRow'", RowView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateOrderView target = this.target;
    // A second call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.countView = null;
    target.groupList = null;
    target.taxAmount = null;
    target.taxRow = null;
    target.sendPrice = null;
    target.packageRow = null;
    target.discountPriceRow = null;
    target.shopDiscountPriceRow = null;
    target.firstDiscountPriceRow = null;
    target.remarksView = null;
  }
}
