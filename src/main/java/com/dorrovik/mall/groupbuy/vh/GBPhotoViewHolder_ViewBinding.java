/*
 * Connects GBPhotoViewHolder's single image field to the iv_photo view, and clears it on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBPhotoViewHolder_ViewBinding implements Unbinder {
  private GBPhotoViewHolder target;

  @UiThread
  public GBPhotoViewHolder_ViewBinding(GBPhotoViewHolder target, View source) {
    this.target = target;

    // Throws if iv_photo is missing from the layout or is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBPhotoViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
