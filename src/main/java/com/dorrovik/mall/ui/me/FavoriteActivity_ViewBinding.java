/*
 * Looks up four views of the activity's layout by id and stores them in its fields; unbind later
 * sets the same four fields back to null. The one-argument constructor searches the decor view of
 * the activity's window, so the activity's content view must already be set when it runs.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs, the pager and the remove bar into FavoriteActivity. Binding throws if an id is
 * missing or has the wrong type.
 */
public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", TextView.class);
    // removeLayout is kept as a plain View, so no type check is made for it.
    target.removeLayout = Utils.findRequiredView(source, R.id.removeLayout, "field 'removeLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.btnRemove = null;
    target.removeLayout = null;
  }
}
