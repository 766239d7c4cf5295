/*
 * Connects a SkuView's view fields to the child views found by id under a given root, and later
 * releases them. The constructor fills each field once. unbind clears the same fields and may run
 * only once per binding, because the saved target is dropped before the fields are nulled.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.SkuSelectScrollView;

public class SkuView_ViewBinding implements Unbinder {
  private SkuView target;

  /**
   * Each lookup throws, naming the field, if the id is absent under source. The typed lookups also
   * cast to the given class, so a view of the wrong type fails here rather than at first use.
   */
  public SkuView_ViewBinding(SkuView target, View source) {
    this.target = target;

    target.ibSkuClose = Utils.findRequiredView(source, R.id.blankView, "field 'ibSkuClose'");
    target.skuLayout = Utils.findRequiredView(source, R.id.skuLayout, "field 'skuLayout'");
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
    target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tvSkuSellingPrice'", PriceView.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'ivSkuLogo'", ImageView.class);
    target.tvSkuQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity_label, "field 'tvSkuQuantityLabel'", TextView.class);
    target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.skuAmountView, "field 'tvSkuQuantity'", AmountView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.button4, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SkuView target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSkuClose = null;
    target.skuLayout = null;
    target.tvSkuInfo = null;
    target.tvSkuSellingPrice = null;
    target.scrollSkuList = null;
    target.ivSkuLogo = null;
    target.tvSkuQuantityLabel = null;
    target.tvSkuQuantity = null;
    target.btnSubmit = null;
  }
}
