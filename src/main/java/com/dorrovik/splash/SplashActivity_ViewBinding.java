/*
 * Fills the four annotated view fields of SplashActivity by finding each id in a source view and
 * casting it to the field's type; unbind clears them again. The one-argument constructor uses the
 * window's decor view as that source. Each lookup is required, so a missing id or a wrong view
 * type fails while binding rather than later.
 */
package com.dorrovik.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tv_intent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tv_intent'", TextView.class);
    target.lin_intent = Utils.findRequiredViewAsType(source, R.id.lin_intent, "field 'lin_intent'", LinearLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_intent = null;
    target.lin_intent = null;
    target.constraintlayout = null;
    target.iv_image = null;
  }
}
