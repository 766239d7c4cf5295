/*
 * Connects the nine view fields of GBHomeListViewHolder to views found by id in its item layout.
 * These include the nested product RecyclerView and the footer layout. On unbind it sets them all
 * back to null, so the holder keeps no views afterwards.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class GBHomeListViewHolder_ViewBinding implements Unbinder {
  private GBHomeListViewHolder target;

  @UiThread
  public GBHomeListViewHolder_ViewBinding(GBHomeListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // The field name mRecyclerView differs from its id recycler_view. The quoted text names the
    // field, not the id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.item_foot = Utils.findRequiredViewAsType(source, R.id.item_foot, "field 'item_foot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBHomeListViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call sets target to null
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.rate = null;
    target.imageView1 = null;
    target.status = null;
    target.delivery = null;
    target.distance = null;
    target.mRecyclerView = null;
    target.item_foot = null;
  }
}
