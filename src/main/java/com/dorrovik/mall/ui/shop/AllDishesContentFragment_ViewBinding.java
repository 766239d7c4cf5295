/*
 * Binds the five views of AllDishesContentFragment by id from a root view and clears them again.
 * The constructor looks each id up in source and assigns it to the matching field, and
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls the
 * fields and drops the target.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllDishesContentFragment_ViewBinding implements Unbinder {
  private AllDishesContentFragment target;

  public AllDishesContentFragment_ViewBinding(AllDishesContentFragment target, View source) {
    this.target = target;

    target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.list_category_detail, "field 'mRecyclerDetail'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_headTip = Utils.findRequiredViewAsType(source, R.id.tv_headTip, "field 'tv_headTip'", TextView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", ClassicsFooter.class);
    target.tv_footTip = Utils.findRequiredViewAsType(source, R.id.srl_classics_title, "field 'tv_footTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AllDishesContentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerDetail = null;
    target.refreshlayout = null;
    target.tv_headTip = null;
    target.mFooter = null;
    target.tv_footTip = null;
  }
}
