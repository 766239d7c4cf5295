/*
 * Connects a SuperHotStyleViewHolder's inner list, background image and title to views under a
 * source view by resource id. unbind clears those three fields and drops the holder. The
 * constructor throws if a view is missing or has the wrong type.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SuperHotStyleViewHolder_ViewBinding implements Unbinder {
  private SuperHotStyleViewHolder target;

  @UiThread
  public SuperHotStyleViewHolder_ViewBinding(SuperHotStyleViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperHotStyleViewHolder target = this.target;
    // A repeat unbind finds the holder already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivBackground = null;
    target.tvTitle = null;
  }
}
