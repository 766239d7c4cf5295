/*
 * Assigns the holder's banner field from the given view and nulls it on unbind. The holder's
 * constructor calls setDelayTime on this field right after super(). A second unbind throws
 * IllegalStateException.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;

public class ImageBannerBrowseViewHolder_ViewBinding implements Unbinder {
  private ImageBannerBrowseViewHolder target;

  public ImageBannerBrowseViewHolder_ViewBinding(ImageBannerBrowseViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if R.id.icon is missing from source or is not a Banner.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'bannerView'", Banner.class);
  }

  @Override
  public void unbind() {
    ImageBannerBrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
