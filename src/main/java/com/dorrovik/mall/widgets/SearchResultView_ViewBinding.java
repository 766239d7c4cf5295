/*
 * Fills SearchResultView's annotated fields with child views found by id under a source view, and
 * nulls them again on unbind.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.shop.ShopCartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultView_ViewBinding implements Unbinder {
  private SearchResultView target;

  public SearchResultView_ViewBinding(SearchResultView target) {
    // The view's own hierarchy is the source, because its children were inflated into it.
    this(target, target);
  }

  public SearchResultView_ViewBinding(SearchResultView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout, naming the field in the message.
    // mNoResult is kept as a plain View, while the other lookups are cast to their field types.
    target.mNoResult = Utils.findRequiredView(source, R.id.noreust, "field 'mNoResult'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.searchFiterDetialView = Utils.findRequiredViewAsType(source, R.id.fiterdetail, "field 'searchFiterDetialView'", SearchFiterDetialView.class);
    target.mSearchTopOptionsView = Utils.findRequiredViewAsType(source, R.id.condition, "field 'mSearchTopOptionsView'", SearchTopOptionsView.class);
    target.mShopCartView = Utils.findRequiredViewAsType(source, R.id.shopCartView, "field 'mShopCartView'", ShopCartView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultView target = this.target;
    // Unbinding works once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResult = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.searchFiterDetialView = null;
    target.mSearchTopOptionsView = null;
    target.mShopCartView = null;
    target.tv_no_data = null;
  }
}
