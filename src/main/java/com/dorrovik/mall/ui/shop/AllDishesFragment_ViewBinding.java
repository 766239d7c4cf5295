/*
 * Finds the rv_sort RecyclerView in the inflated view and stores it in the fragment's rvSort
 * field, failing if it is absent; unbind clears that field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AllDishesFragment_ViewBinding implements Unbinder {
  private AllDishesFragment target;

  public AllDishesFragment_ViewBinding(AllDishesFragment target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllDishesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
  }
}
