/*
 * Butter Knife binding for the banner holder: the constructor looks up R.id.icon in the source
 * view as a Banner, failing if it is absent or of another type, and unbind releases that field.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;

public class GBImageBannerBrowseVH_ViewBinding implements Unbinder {
  private GBImageBannerBrowseVH target;

  public GBImageBannerBrowseVH_ViewBinding(GBImageBannerBrowseVH target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'bannerView'", Banner.class);
  }

  @Override
  public void unbind() {
    GBImageBannerBrowseVH target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
