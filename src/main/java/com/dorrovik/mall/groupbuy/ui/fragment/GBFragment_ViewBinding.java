/*
 * Connects GBFragment's view fields to views in an inflated layout and later releases them. The
 * constructor looks up each view by its resource id under the given root and assigns it to the
 * matching field, and unbind() sets those same fields back to null. The object holds the fragment
 * only between construction and the first unbind() call, so unbind() must be called once, after
 * which the instance is spent.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GBFragment_ViewBinding implements Unbinder{
  private GBFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another class, fails with an exception
   * whose message names the field, so the source layout must contain all sixteen ids. Fields are
   * assigned in order, so a failure partway leaves the earlier fields already set.
   */
  public GBFragment_ViewBinding(GBFragment target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivLab = Utils.findRequiredViewAsType(source, R.id.iv_lab, "field 'ivLab'", ImageView.class);
    target.iv_order = Utils.findRequiredViewAsType(source,R.id.iv_order,"field 'iv_order'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
    target.mMoreTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mMoreTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonYellowEmptyView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source,R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source,R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source,R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.collapsingTitle = Utils.findRequiredViewAsType(source,R.id.collapsingTitle, "field 'collapsingTitle'", FrameLayout.class);
    // statusView is fetched as a plain View with no type check, so any view class under that id is
    // accepted.
    target.statusView = Utils.findRequiredView(source,R.id.statusView, "field 'statusView'");
    target.iv_bg_home_bottom = Utils.findRequiredViewAsType(source,R.id.iv_bg_home_bottom, "field 'iv_bg_home_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared before the views are nulled, so a second
    // unbind() sees null and throws instead of running twice.
    GBFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field stops the fragment from keeping views of a destroyed layout reachable.
    target.ivTitle = null;
    target.ivLab = null;
    target.iv_order = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mMoreTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.emptyView = null;
    target.refreshlayout = null;
    target.constraintLayout = null;
    target.iv_top_bg = null;
    target.collapsingTitle = null;
    target.statusView = null;
    target.iv_bg_home_bottom = null;
  }
}
