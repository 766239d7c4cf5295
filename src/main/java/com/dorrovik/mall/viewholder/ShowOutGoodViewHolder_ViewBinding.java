/*
 * Binds the picture and name views of the sold-out item holder by id, and clears them on unbind. A
 * missing id or wrong view type fails right when the binding is made.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShowOutGoodViewHolder_ViewBinding implements Unbinder {
  private ShowOutGoodViewHolder target;

  @UiThread
  public ShowOutGoodViewHolder_ViewBinding(ShowOutGoodViewHolder target, View source) {
    this.target = target;

    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.ivGoodPic, "field 'ivGoodPic'", ShapeableImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowOutGoodViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodPic = null;
    target.tvGoodName = null;
  }
}
