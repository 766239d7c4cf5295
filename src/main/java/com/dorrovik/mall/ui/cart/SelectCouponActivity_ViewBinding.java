/*
 * Connects SelectCouponActivity's three annotated view fields to the views in its layout, and
 * clears them again on unbind.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Looks the views up in the activity window's decor view, so the content view must be in place
   * first.
   */
  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name goes into that error message.
    target.mUsableRecyclerView = Utils.findRequiredViewAsType(source, R.id.useableRecyclerView, "field 'mUsableRecyclerView'", RecyclerView.class);
    target.mDisableRecyclerView = Utils.findRequiredViewAsType(source, R.id.disableRecyclerView, "field 'mDisableRecyclerView'", RecyclerView.class);
    target.disableTitle = Utils.findRequiredViewAsType(source, R.id.disableTitle, "field 'disableTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsableRecyclerView = null;
    target.mDisableRecyclerView = null;
    target.disableTitle = null;
  }
}
