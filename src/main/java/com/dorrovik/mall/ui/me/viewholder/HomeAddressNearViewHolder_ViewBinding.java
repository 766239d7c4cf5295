/*
 * Wires a HomeAddressNearViewHolder to its layout: the constructor fills tv_address and v_line
 * from source, throwing if either id is missing, and unbind nulls both fields and rejects a second
 * call by checking target for null.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class HomeAddressNearViewHolder_ViewBinding implements Unbinder {
  private HomeAddressNearViewHolder target;

  public HomeAddressNearViewHolder_ViewBinding(HomeAddressNearViewHolder target, View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    HomeAddressNearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.v_line = null;
  }
}
