/*
 * Looks up the five tab views by id inside the holder's view and assigns them to TabHolder's
 * package-private fields. unbind nulls them again and can run only once. Binding fails as soon as
 * any id is missing or has the wrong type, so the layout must contain every view, the Lottie view
 * included, when the holder is created.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrovik.mall.R;

public class TabHolder_ViewBinding implements Unbinder {
  private TabHolder target;

  public TabHolder_ViewBinding(TabHolder target, View source) {
    this.target = target;

    // Direct field assignment works only because this class shares TabHolder's package.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", TextView.class);
    target.tv_bubbleView = Utils.findRequiredViewAsType(source, R.id.tv_bubbleView, "field 'tv_bubbleView'", TextView.class);
  }

  @Override
  public void unbind() {
    TabHolder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.tvTitle = null;
    target.mLottie = null;
    target.bubbleView = null;
    target.tv_bubbleView = null;
  }
}
