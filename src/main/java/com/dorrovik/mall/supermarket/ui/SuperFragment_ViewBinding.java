/*
 * Connects a SuperFragment to its layout: the constructor finds each required view under the root,
 * stores it in the fragment's fields, and then routes the back arrow's clicks to the fragment's
 * onClick. unbind reverses both steps, so it must be called once, after the constructor, and the
 * fields are null afterwards.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

/**
 * Binds SuperFragment's fields to views found under the given root view, and its back arrow to
 * onClick.
 */
public class SuperFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SuperFragment target;
    /**
     * Separate reference to the back arrow, needed because unbind clears target.iv_back before it
     * removes the click listener.
     */
    private View backView;

    public SuperFragment_ViewBinding(SuperFragment target, View source) {
        this.target = target;

        // Each lookup throws if no view with that id exists under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
        target.iv_im = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'iv_im'", ImageView.class);
        target.mMoreTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mMoreTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", CoordinatorLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonYellowEmptyView.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
        target.collapsingTitle = Utils.findRequiredViewAsType(source, R.id.collapsingTitle, "field 'collapsingTitle'", FrameLayout.class);
        target.iv_bg_home_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bg_home_bottom, "field 'iv_bg_home_bottom'", ImageView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_super_logo = Utils.findRequiredViewAsType(source, R.id.iv_super_logo, "field 'iv_super_logo'", ImageView.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
        // Field names differ from ids in places: the list id fills mRecyclerView, tabLayout fills
        // mMoreTabLayout, and collapseActionView fills the collapsing toolbar.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        // statusView is bound as a plain View, so any view type with that id is accepted.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", View.class);
        target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'iv_feedback'", ImageView.class);
        // Runs after the lookups so iv_back is already set; the method reference passes the
        // clicked view to target.onClick.
        backView = target.iv_back;
        backView.setOnClickListener(target::onClick);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second call finds null and throws
        // instead of clearing again.
        SuperFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.iv_collection = null;
        target.iv_im = null;
        target.mMoreTabLayout = null;
        target.mViewPager = null;
        target.cl_content = null;
        target.emptyView = null;
        target.mSearchLayout = null;
        target.collapsingTitle = null;
        target.iv_bg_home_bottom = null;
        target.refreshlayout = null;
        target.iv_back = null;
        target.iv_super_logo = null;
        target.cl_root = null;
        target.mRecyclerView = null;
        target.mCollapsingToolbarLayout = null;
        target.topLayout = null;
        target.statusView = null;
        target.iv_feedback = null;
        // Removing the listener drops the view's reference back to the fragment through the method
        // reference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
