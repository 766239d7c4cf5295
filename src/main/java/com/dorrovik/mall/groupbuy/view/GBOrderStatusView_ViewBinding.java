/*
 * Fills GBOrderStatusView's two TextView fields by id from a source view and clears them on
 * unbind. The one-argument constructor searches the view's own children.
 */
package com.dorrovik.mall.groupbuy.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBOrderStatusView_ViewBinding implements Unbinder {
  private GBOrderStatusView target;

  @UiThread
  public GBOrderStatusView_ViewBinding(GBOrderStatusView target) {
    this(target, target);
  }

  @UiThread
  public GBOrderStatusView_ViewBinding(GBOrderStatusView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not a
    // TextView.
    target.mBtnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'mBtnChange'", TextView.class);
    target.mDelOder = Utils.findRequiredViewAsType(source, R.id.btn_delOder, "field 'mDelOder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBOrderStatusView target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnChange = null;
    target.mDelOder = null;
  }
}
