package com.dorrovik.mall.sku.view;

import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.sku.SkuAttribute;

/**
 * Callbacks of {@link SkuSelectScrollView}: a value was picked or cleared, and a complete choice
 * that matches one SKU was made.
 */
public interface OnSkuListener {

    /**
     * Every attribute group has a value and the values match this SKU.
     */
    void onSkuSelected(Sku sku);

    /**
     * One attribute value was picked.
     */
    void onSelect(SkuAttribute skuAttribute);

    /**
     * One attribute value was cleared, so no complete SKU is chosen any more.
     */
    void onUnselected(SkuAttribute skuAttribute);
}
