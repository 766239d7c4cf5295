/*
 * Binds RiderCommentListActivity's TabLayout and ViewPager fields from a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.tabs.TabLayout;

public class RiderCommentListActivity_ViewBinding implements Unbinder {
  private RiderCommentListActivity target;

  public RiderCommentListActivity_ViewBinding(RiderCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiderCommentListActivity_ViewBinding(RiderCommentListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RiderCommentListActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
