/*
 * Finds the check box, reason text, clickable row and divider of a CancellationItemViewHolder in
 * the given item view and assigns them to its fields. unbind nulls them and can be called only
 * once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CancellationItemViewHolder_ViewBinding implements Unbinder {
  private CancellationItemViewHolder target;

  @UiThread
  public CancellationItemViewHolder_ViewBinding(CancellationItemViewHolder target, View source) {
    this.target = target;

    target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
    // The field tv_resaon is bound to the view with id tv_reason.
    target.tv_resaon = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_resaon'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_box = null;
    target.tv_resaon = null;
    target.relative = null;
    target.view = null;
  }
}
