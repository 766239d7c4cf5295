/*
 * Populates ClassifiViewHolder's name, icon and container fields from the row's views by id, and
 * nulls them again on unbind.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class ClassifiViewHolder_ViewBinding implements Unbinder {
  private ClassifiViewHolder target;

  public ClassifiViewHolder_ViewBinding(ClassifiViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails at bind time with the
    // field named.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifiViewHolder target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
    target.lin = null;
  }
}
