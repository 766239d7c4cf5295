/*
 * Connects a SuperImageBannerViewHolder's banner and its four feature labels to views under a
 * source view, each looked up by resource id and type. unbind nulls those five fields and drops
 * the holder. The constructor throws if any of the five views is missing or has the wrong type.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;

public class SuperImageBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value is what makes a second unbind
   * throw.
   */
  private SuperImageBannerViewHolder target;

  @UiThread
  public SuperImageBannerViewHolder_ViewBinding(SuperImageBannerViewHolder target, View source) {
    this.target = target;

    // The banner uses the library Banner type, so the layout view with id banner must be that
    // class or a subclass.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_please_proprietary = Utils.findRequiredViewAsType(source, R.id.tv_please_proprietary, "field 'tv_please_proprietary'", TextView.class);
    target.tv_quality_guarantee = Utils.findRequiredViewAsType(source, R.id.tv_quality_guarantee, "field 'tv_quality_guarantee'", TextView.class);
    target.tv_rapid_distribution = Utils.findRequiredViewAsType(source, R.id.tv_rapid_distribution, "field 'tv_rapid_distribution'", TextView.class);
    target.tv_after_all = Utils.findRequiredViewAsType(source, R.id.tv_after_all, "field 'tv_after_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperImageBannerViewHolder target = this.target;
    // The holder is read into a local variable before the field is cleared, so the views can still
    // be nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tv_please_proprietary = null;
    target.tv_quality_guarantee = null;
    target.tv_rapid_distribution = null;
    target.tv_after_all = null;
  }
}
