package com.dorrovik.mall.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.order.OrderView;

/**
 * Binds the fragment's order view from the given root view and nulls it on unbind. The lookup is
 * required, so a missing or wrongly typed view fails at bind time, and unbind throws if called
 * twice.
 */
public class HomeOrderFragment_ViewBinding implements Unbinder {
  private HomeOrderFragment target;

  @UiThread
  public HomeOrderFragment_ViewBinding(HomeOrderFragment target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'orderView'", OrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
