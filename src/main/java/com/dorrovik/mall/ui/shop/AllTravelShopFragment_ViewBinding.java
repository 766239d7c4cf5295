/*
 * ButterKnife-style binder for AllTravelShopFragment. It looks up the required rv_sort
 * RecyclerView in the source view when constructed and clears that field in unbind. A second
 * unbind throws, because the target reference is nulled on the first one.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AllTravelShopFragment_ViewBinding implements Unbinder {
  private AllTravelShopFragment target;

  public AllTravelShopFragment_ViewBinding(AllTravelShopFragment target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllTravelShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
  }
}
