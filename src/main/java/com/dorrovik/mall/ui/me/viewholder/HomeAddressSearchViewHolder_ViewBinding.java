/*
 * Binds HomeAddressSearchViewHolder's four views from source; each lookup throws if the id is
 * missing, and the TextView ones also if the type differs. unbind clears target first, so a repeat
 * call throws IllegalStateException, then nulls every bound field.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class HomeAddressSearchViewHolder_ViewBinding implements Unbinder {
  private HomeAddressSearchViewHolder target;

  public HomeAddressSearchViewHolder_ViewBinding(HomeAddressSearchViewHolder target, View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // v_line is looked up only as a plain View, so any view type is accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAddressSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_area = null;
    target.v_line = null;
    target.tv_distance = null;
  }
}
