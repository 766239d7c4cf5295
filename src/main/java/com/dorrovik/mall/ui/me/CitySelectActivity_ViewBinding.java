/*
 * Binds CitySelectActivity's four view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be inflated. Each lookup fails with an exception when the id is missing or the view has
 * another type. unbind clears the fields and can run only once per binding.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // The decor view is the window's root view, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tv_current_location_name = Utils.findRequiredViewAsType(source, R.id.tv_current_location_name, "field 'tv_current_location_name'", TextView.class);
    target.tv_open_tip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tv_open_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
    target.tv_current_location_name = null;
    target.tv_open_tip = null;
  }
}
