/*
 * Finds each view the store card needs in the inflated item view and assigns it to the holder's
 * fields, then clears those fields on unbind. Binding happens once, in the constructor, so the
 * fields are usable as soon as it returns.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class GroupBuySearchViewHolder_ViewBinding implements Unbinder {
  private GroupBuySearchViewHolder target;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent or a view has the wrong
   * type. A layout change therefore fails at bind time instead of showing up later as a null.
   */
  public GroupBuySearchViewHolder_ViewBinding(GroupBuySearchViewHolder target, View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ShapeableImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tv_per_capita = Utils.findRequiredViewAsType(source, R.id.tv_per_capita, "field 'tv_per_capita'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_store = Utils.findRequiredViewAsType(source, R.id.cl_store, "field 'cl_store'", ConstraintLayout.class);
    target.item_one = Utils.findRequiredViewAsType(source, R.id.item_one, "field 'item_one'", ConstraintLayout.class);
    target.item_tow = Utils.findRequiredViewAsType(source, R.id.item_tow, "field 'item_tow'", ConstraintLayout.class);
    target.item_foot = Utils.findRequiredViewAsType(source, R.id.item_foot, "field 'item_foot'", ConstraintLayout.class);
    // The two dividers are held as plain View, because only their visibility is ever changed.
    target.split_line_tow = Utils.findRequiredView(source, R.id.split_line_tow, "field 'split_line_tow'");
    target.split_line = Utils.findRequiredView(source, R.id.split_line, "field 'split_line'");
  }

  @Override
  public void unbind() {
    GroupBuySearchViewHolder target = this.target;
    // A second unbind is rejected: target is cleared on the first call, so later calls fail this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the holder object itself lives
    // on.
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_star = null;
    target.iv_star = null;
    target.tv_per_capita = null;
    target.tv_distance = null;
    target.tv_title = null;
    target.cl_store = null;
    target.item_one = null;
    target.item_tow = null;
    target.item_foot = null;
    target.split_line_tow = null;
    target.split_line = null;
  }
}
