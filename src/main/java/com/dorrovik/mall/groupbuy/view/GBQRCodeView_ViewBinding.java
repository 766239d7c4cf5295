/*
 * Assigns GBQRCodeView's recyclerView field from the recycler_view id in a source view, and clears
 * the field on unbind. The one-argument constructor uses the view itself as the source.
 */
package com.dorrovik.mall.groupbuy.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBQRCodeView_ViewBinding implements Unbinder {
  private GBQRCodeView target;

  @UiThread
  public GBQRCodeView_ViewBinding(GBQRCodeView target) {
    this(target, target);
  }

  @UiThread
  public GBQRCodeView_ViewBinding(GBQRCodeView target, View source) {
    this.target = target;

    // This throws if recycler_view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBQRCodeView target = this.target;
    // A repeated unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
