/*
 * Binds the views of the travel shop screen onto fields of a TravelShopActivity, on top of the
 * fields the ShopActivity binding sets. The constructor lets the parent bind first, then looks up
 * each required view by id under the given root and stores it in the activity. unbind nulls these
 * fields and then hands off to the parent unbind. A binding can be cleared only once, and a second
 * unbind throws.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.tagView.TagsLayout;

public class TravelShopActivity_ViewBinding extends ShopActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it is set to null on unbind, which marks the binding as
   * cleared.
   */
  private TravelShopActivity target;

  public TravelShopActivity_ViewBinding(TravelShopActivity target) {
    // With only the activity given, the lookup root is the whole window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TravelShopActivity_ViewBinding(TravelShopActivity target, View source) {
    // Parent fields are bound before this class's own lookups run.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_business_status = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'tv_business_status'", TextView.class);
    target.tv_capita_distance = Utils.findRequiredViewAsType(source, R.id.tv_capita_distance, "field 'tv_capita_distance'", TextView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'shopNameView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.tv_scoreView, "field 'scoreView'", TextView.class);
    target.notificationView = Utils.findRequiredViewAsType(source, R.id.tv_notificationView, "field 'notificationView'", TextView.class);
    target.monthSaleCountView = Utils.findRequiredViewAsType(source, R.id.monthSaleCountView, "field 'monthSaleCountView'", TextView.class);
    // The field and id names differ here, so renaming the textView21 id in the layout means
    // changing this line too.
    target.tvAverageMealTime = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvAverageMealTime'", TextView.class);
    target.shopLogoView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'shopLogoView'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", SearchToolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shopCartView, "field 'shopCartView'", ShopCartView.class);
    target.platformTagLayout = Utils.findRequiredViewAsType(source, R.id.platformTagLayout, "field 'platformTagLayout'", TagsLayout.class);
    target.shopTagLayout = Utils.findRequiredViewAsType(source, R.id.shopTagLayout, "field 'shopTagLayout'", TagsLayout.class);
    target.iv_combined_pic = Utils.findRequiredViewAsType(source, R.id.iv_combined_pic, "field 'iv_combined_pic'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tv_combined_order_describe = Utils.findRequiredViewAsType(source, R.id.tv_combined_order_describe, "field 'tv_combined_order_describe'", TextView.class);
    target.lay_combined_order = Utils.findRequiredViewAsType(source, R.id.lay_combined_order, "field 'lay_combined_order'", RelativeLayout.class);
    target.view_combinded_order_layout = Utils.findRequiredViewAsType(source, R.id.view_combinded_order_layout, "field 'view_combinded_order_layout'", FrameLayout.class);
    target.iv_shopImg = Utils.findRequiredViewAsType(source, R.id.iv_shopImg, "field 'iv_shopImg'", ImageView.class);
    // Bound as a plain View with no type check, so a view of any class with this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    TravelShopActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tv_business_status = null;
    target.tv_capita_distance = null;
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
    target.iv_combined_pic = null;
    target.ivClose = null;
    target.tv_combined_order_describe = null;
    target.lay_combined_order = null;
    target.view_combinded_order_layout = null;
    target.iv_shopImg = null;
    target.statusView = null;
    target.mCollapsingToolbarLayout = null;

    // The parent's fields are released after this class's, the reverse of the constructor order.
    super.unbind();
  }
}
