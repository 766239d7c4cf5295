/*
 * Binds the single tv_label field of a SearchStoreShopLabelItemViewHolder to the TextView with
 * that id, and nulls it on unbind. A missing or mistyped view makes construction fail.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SearchStoreShopLabelItemViewHolder_ViewBinding implements Unbinder {
  private SearchStoreShopLabelItemViewHolder target;

  public SearchStoreShopLabelItemViewHolder_ViewBinding(
      SearchStoreShopLabelItemViewHolder target, View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchStoreShopLabelItemViewHolder target = this.target;
    // Nulling the target before the field means a second unbind throws IllegalStateException
    // rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
  }
}
