/*
 * Finds the tabLayout view in the inflated view as an ITabLayout and stores it in the fragment's
 * mTabLayout field, failing if it is absent; unbind clears that field and the target, and calling
 * unbind twice throws IllegalStateException.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;

public class AllDishesSupermarketFragment_ViewBinding implements Unbinder {
  private AllDishesSupermarketFragment target;

  public AllDishesSupermarketFragment_ViewBinding(AllDishesSupermarketFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", ITabLayout.class);
  }

  @Override
  public void unbind() {
    AllDishesSupermarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
