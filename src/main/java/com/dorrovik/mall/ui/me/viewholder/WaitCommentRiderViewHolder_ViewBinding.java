/*
 * Looks up the seven views of a rider-comment row (an avatar image, four text views and two
 * clickable layouts) and assigns them to WaitCommentRiderViewHolder's fields; unbind nulls all
 * seven. No listeners are set here, because the holder attaches them itself in setData.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class WaitCommentRiderViewHolder_ViewBinding implements Unbinder {
  private WaitCommentRiderViewHolder target;

  public WaitCommentRiderViewHolder_ViewBinding(WaitCommentRiderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lin_notNeed = Utils.findRequiredViewAsType(source, R.id.lin_notNeed, "field 'lin_notNeed'", LinearLayout.class);
    target.lin_need = Utils.findRequiredViewAsType(source, R.id.lin_need, "field 'lin_need'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitCommentRiderViewHolder target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_shopName = null;
    target.tv_address = null;
    target.lin_notNeed = null;
    target.lin_need = null;
  }
}
