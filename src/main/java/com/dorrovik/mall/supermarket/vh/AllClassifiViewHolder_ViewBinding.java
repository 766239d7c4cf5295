/*
 * Fills AllClassifiViewHolder's three view fields from the views with matching ids in the row, and
 * sets them back to null on unbind.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AllClassifiViewHolder_ViewBinding implements Unbinder {
  private AllClassifiViewHolder target;

  public AllClassifiViewHolder_ViewBinding(AllClassifiViewHolder target, View source) {
    this.target = target;

    // A required lookup fails during binding, with a message naming the field, if the id is
    // missing or the view has a different type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllClassifiViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
    target.lin = null;
  }
}
