/*
 * Looks up each of SkuDialog's views by resource id and assigns it to the matching field, then
 * clears those fields again on unbind.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.SkuSelectScrollView;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.VRecyclerView;

public class SkuDialog_ViewBinding implements Unbinder {
  private SkuDialog target;

  /**
   * Uses the dialog window's decor view as the root for every lookup.
   */
  public SkuDialog_ViewBinding(SkuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkuDialog_ViewBinding(SkuDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain all ten views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.optionTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.optionTagRecyclerView, "field 'optionTagRecyclerView'", VRecyclerView.class);
    target.iv_decrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'iv_decrease'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_increase = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'iv_increase'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    SkuDialog target = this.target;
    // Clearing target before the fields makes any second unbind throw, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null removes the dialog's references to its views.
    target.titleView = null;
    target.scrollSkuList = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.salePriceView = null;
    target.optionTagRecyclerView = null;
    target.iv_decrease = null;
    target.tv_amount = null;
    target.iv_increase = null;
    target.tv_bottom = null;
  }
}
