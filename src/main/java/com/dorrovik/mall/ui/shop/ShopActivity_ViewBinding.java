/*
 * Binds the shop page's header, tab, pager, toolbar, cart and tag views into ShopActivity's fields
 * and clears them on unbind. The constructor looks up each view by id under the activity's decor
 * view and casts it to the field's type; unbind() then nulls the same fields and may be called
 * only once. Several ids differ from their field names, so layout ids must be edited here rather
 * than inferred from fields.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchToolbar;
import com.dorrovik.mall.widgets.WxPayTagView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.tagView.TagsLayout;

/**
 * Holds the activity only until unbind(), so the activity can drop its view references.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The decor view root means ids from the whole window, including the collapsing toolbar and
    // cart, are searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws an IllegalStateException naming the quoted field.
   */
  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // The tvShopName id fills shopNameView.
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'shopNameView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", TextView.class);
    target.notificationView = Utils.findRequiredViewAsType(source, R.id.notificationView, "field 'notificationView'", TextView.class);
    target.monthSaleCountView = Utils.findRequiredViewAsType(source, R.id.monthSaleCountView, "field 'monthSaleCountView'", TextView.class);
    // The average meal time text is found through the textView21 id, so renaming that id in the
    // layout breaks this lookup.
    target.tvAverageMealTime = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvAverageMealTime'", TextView.class);
    target.shopLogoView = Utils.findRequiredViewAsType(source, R.id.shopLogoView, "field 'shopLogoView'", ImageView.class);
    // The tabs and view_pager ids fill tabLayout and viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The toolBar id is bound as a SearchToolbar here, while the dish detail screen binds the same
    // id as a DetailToolbar, since each activity has its own layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", SearchToolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shopCartView, "field 'shopCartView'", ShopCartView.class);
    target.platformTagLayout = Utils.findRequiredViewAsType(source, R.id.platformTagLayout, "field 'platformTagLayout'", TagsLayout.class);
    target.shopTagLayout = Utils.findRequiredViewAsType(source, R.id.shopTagLayout, "field 'shopTagLayout'", TagsLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.view_combinded_order_layout = Utils.findRequiredViewAsType(source, R.id.view_combinded_order_layout, "field 'view_combinded_order_layout'", FrameLayout.class);
    target.iv_shopImg = Utils.findRequiredViewAsType(source, R.id.iv_shopImg, "field 'iv_shopImg'", ImageView.class);
    // statusView is looked up untyped and stays a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", WxPayTagView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; keep both lists in step when adding
    // views.
    target.shopNameView = null;
    target.scoreView = null;
    target.notificationView = null;
    target.monthSaleCountView = null;
    target.tvAverageMealTime = null;
    target.shopLogoView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.discountsView = null;
    target.shopCartView = null;
    target.platformTagLayout = null;
    target.shopTagLayout = null;
    target.ivClose = null;
    target.view_combinded_order_layout = null;
    target.iv_shopImg = null;
    target.statusView = null;
    target.payName = null;
    target.mCollapsingToolbarLayout = null;
  }
}
