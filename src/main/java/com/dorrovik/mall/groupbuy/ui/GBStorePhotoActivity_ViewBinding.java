/*
 * Looks up the RecyclerView with id list in the given root view and stores it in the activity's
 * mRecyclerView; unbind clears that field and may be called only once.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBStorePhotoActivity_ViewBinding implements Unbinder {
  private GBStorePhotoActivity target;

  @UiThread
  public GBStorePhotoActivity_ViewBinding(GBStorePhotoActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GBStorePhotoActivity_ViewBinding(GBStorePhotoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBStorePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so any further unbind call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
