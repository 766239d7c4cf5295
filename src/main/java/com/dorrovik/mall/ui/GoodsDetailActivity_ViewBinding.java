/*
 * Connects the detail activity's view fields to views looked up by id under a root view and
 * releases them again. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required, so a missing id or a view of the wrong type fails at binding time
 * with an error naming the field. unbind nulls the same fields the constructor set and can be
 * called only once.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.DetailToolbar;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.PropertyView;
import com.google.android.material.appbar.AppBarLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or has another
    // type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", DetailToolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
    target.saleAmountView = Utils.findRequiredViewAsType(source, R.id.saleAmountView, "field 'saleAmountView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.skuResultView = Utils.findRequiredViewAsType(source, R.id.skuResultView, "field 'skuResultView'", TextView.class);
    target.propertyView = Utils.findRequiredViewAsType(source, R.id.propertyView, "field 'propertyView'", PropertyView.class);
    // These two are kept as plain View, so no type cast is checked for them.
    target.propertyViewLine = Utils.findRequiredView(source, R.id.propertyViewLine, "field 'propertyViewLine'");
    target.btnAddToCart = Utils.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", TextView.class);
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btnFavorite, "field 'btnFavorite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled so this binding no longer holds the
    // activity.
    this.target = null;

    target.bannerView = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.salePriceView = null;
    target.saleAmountView = null;
    target.nameView = null;
    target.descView = null;
    target.skuResultView = null;
    target.propertyView = null;
    target.propertyViewLine = null;
    target.btnAddToCart = null;
    target.webView = null;
    target.bubbleView = null;
    target.btnFavorite = null;
  }
}
