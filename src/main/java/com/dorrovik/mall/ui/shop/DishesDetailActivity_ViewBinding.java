/*
 * Binds each view the dish detail screen needs to fields of DishesDetailActivity and clears them
 * again on unbind, using ButterKnife's lookup helpers. The constructor finds every view by
 * resource id under a root view and assigns it straight into the activity's fields. unbind() must
 * run only once, after which the activity's view fields are all null.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.DetailToolbar;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.UserRateView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class DishesDetailActivity_ViewBinding implements Unbinder {
  private DishesDetailActivity target;

  @UiThread
  public DishesDetailActivity_ViewBinding(DishesDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesDetailActivity_ViewBinding(DishesDetailActivity target, View source) {
    this.target = target;

    // Field names and ids do not always match (appBarLayout uses app_bar_layout), so renaming a
    // layout id means editing the id here, not the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    // view6, view, detailViewLine, statusView and navigationView are looked up without a type and
    // stay plain View fields.
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.saleAmountView = Utils.findRequiredViewAsType(source, R.id.saleAmountView, "field 'saleAmountView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.detailViewLine = Utils.findRequiredView(source, R.id.detailViewLine, "field 'detailViewLine'");
    target.detailViewLabel = Utils.findRequiredViewAsType(source, R.id.detailViewLabel, "field 'detailViewLabel'", TextView.class);
    target.userRateView = Utils.findRequiredViewAsType(source, R.id.userRateView, "field 'userRateView'", UserRateView.class);
    target.packageView = Utils.findRequiredViewAsType(source, R.id.packageView, "field 'packageView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", WebView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", DetailToolbar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.navigationView = Utils.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
    // ShopCartView is a custom view in this package whose own children are bound by
    // ShopCartView_ViewBinding.
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shopCartView, "field 'shopCartView'", ShopCartView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind() call
    // fail fast with the exception below.
    DishesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any field added to the
    // constructor needs a matching line here.
    target.appBarLayout = null;
    target.bannerView = null;
    target.view6 = null;
    target.salePriceView = null;
    target.saleAmountView = null;
    target.amountView = null;
    target.nameView = null;
    target.descView = null;
    target.view = null;
    target.detailViewLine = null;
    target.detailViewLabel = null;
    target.userRateView = null;
    target.packageView = null;
    target.detailView = null;
    target.toolBar = null;
    target.statusView = null;
    target.navigationView = null;
    target.shopCartView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
  }
}
