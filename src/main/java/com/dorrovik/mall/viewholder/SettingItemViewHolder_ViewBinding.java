/*
 * Binds the line, tv, tv_sub and icon views of a SettingItemViewHolder's row to its fields, and
 * clears them on unbind. A second unbind throws IllegalStateException because the target is nulled
 * first.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SettingItemViewHolder_ViewBinding implements Unbinder {
  private SettingItemViewHolder target;

  public SettingItemViewHolder_ViewBinding(SettingItemViewHolder target, View source) {
    this.target = target;

    // The line view is bound as a plain View, so any view type with that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.mTv = null;
    target.mTvSub = null;
    target.mIvHead = null;
  }
}
