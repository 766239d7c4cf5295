/*
 * Callback that shows a SKU picker dialog for a list of SKUs together with an amount view.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.widgets.AmountView;

import java.util.List;

public interface SkuDialogProvider {
     void showSkuDialog(AmountView amountView, List<Sku> skuList);
}
