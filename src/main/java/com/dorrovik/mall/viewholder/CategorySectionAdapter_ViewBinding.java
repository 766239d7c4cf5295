/*
 * ButterKnife binding for the section header: the constructor finds the TextView with id tv and
 * stores it in mTv, and unbind clears it, throwing IllegalStateException if the bindings were
 * already cleared.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategorySectionAdapter_ViewBinding implements Unbinder {
  private CategorySectionAdapter target;

  public CategorySectionAdapter_ViewBinding(CategorySectionAdapter target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CategorySectionAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
