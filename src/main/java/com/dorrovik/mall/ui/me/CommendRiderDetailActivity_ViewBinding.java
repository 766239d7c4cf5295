/*
 * Binds CommendRiderDetailActivity's twelve view fields by id and clears them on unbind.
 * Constructing with only the activity searches its window's decor view, so the layout must already
 * be inflated. Each lookup throws if the id is absent or the view is not of the requested type.
 * The field name in the message string identifies which binding failed. Note that mFlowLayout is
 * bound to the id flow rather than a matching name. unbind nulls every field and may be called
 * only once.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;

public class CommendRiderDetailActivity_ViewBinding implements Unbinder {
  private CommendRiderDetailActivity target;

  @UiThread
  public CommendRiderDetailActivity_ViewBinding(CommendRiderDetailActivity target) {
    // The decor view is the root of the window, so it covers every id in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommendRiderDetailActivity_ViewBinding(CommendRiderDetailActivity target, View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_need_status = Utils.findRequiredViewAsType(source, R.id.tv_need_status, "field 'tv_need_status'", TextView.class);
    target.tv_comment_status = Utils.findRequiredViewAsType(source, R.id.tv_comment_status, "field 'tv_comment_status'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // The field is mFlowLayout but the id is flow. Renaming either side means updating this lookup
    // too.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.lin_frame = Utils.findRequiredViewAsType(source, R.id.lin_frame, "field 'lin_frame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendRiderDetailActivity target = this.target;
    // A second unbind is rejected because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_shopName = null;
    target.tv_address = null;
    target.tv_tip = null;
    target.iv_image = null;
    target.tv_need_status = null;
    target.tv_comment_status = null;
    target.tv_comment = null;
    target.mFlowLayout = null;
    target.lin_frame = null;
  }
}
