package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;

/**
 * Binds the advert banner into the holder. unbind releases it and may be called only once.
 */
public class AdvertViewHolder_ViewBinding implements Unbinder {
  private AdvertViewHolder target;

  @UiThread
  public AdvertViewHolder_ViewBinding(AdvertViewHolder target, View source) {
    this.target = target;

    target.bn_advert = Utils.findRequiredViewAsType(source, R.id.bn_advert, "field 'bn_advert'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bn_advert = null;
  }
}
