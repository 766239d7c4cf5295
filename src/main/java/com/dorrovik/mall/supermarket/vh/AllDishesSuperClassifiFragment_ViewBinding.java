/*
 * Assigns the fragment's tab layout field from the view with id tabLayout, and clears the field on
 * unbind.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;

public class AllDishesSuperClassifiFragment_ViewBinding implements Unbinder {
  private AllDishesSuperClassifiFragment target;

  public AllDishesSuperClassifiFragment_ViewBinding(AllDishesSuperClassifiFragment target,
      View source) {
    this.target = target;

    // If the id is missing or the view is not an ITabLayout, binding fails before initView can use
    // mTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", ITabLayout.class);
  }

  @Override
  public void unbind() {
    AllDishesSuperClassifiFragment target = this.target;
    // The target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
