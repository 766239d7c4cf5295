/*
 * Binds the activity's mRecyclerView field to the view with id list and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBBusinessHoursActivity_ViewBinding implements Unbinder {
  private GBBusinessHoursActivity target;

  public GBBusinessHoursActivity_ViewBinding(GBBusinessHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GBBusinessHoursActivity_ViewBinding(GBBusinessHoursActivity target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GBBusinessHoursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
