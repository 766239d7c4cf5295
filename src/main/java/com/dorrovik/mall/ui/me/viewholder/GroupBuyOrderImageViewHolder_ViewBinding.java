/*
 * Looks up the image and two text views of a group-buy order row by id and stores them in the
 * holder's fields; unbind nulls them again.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class GroupBuyOrderImageViewHolder_ViewBinding implements Unbinder {
  private GroupBuyOrderImageViewHolder target;

  public GroupBuyOrderImageViewHolder_ViewBinding(GroupBuyOrderImageViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, when the view is missing or is not a ShapeableImageView.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ShapeableImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBuyOrderImageViewHolder target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
