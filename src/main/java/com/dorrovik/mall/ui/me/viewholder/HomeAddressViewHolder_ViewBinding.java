/*
 * Binds HomeAddressViewHolder's nine views from source and releases them in unbind. Every lookup
 * throws if the id is missing from the layout, and the typed lookups also if the view has another
 * class, so a layout change that drops or retypes one of these ids fails at bind time rather than
 * at first use.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class HomeAddressViewHolder_ViewBinding implements Unbinder {
  private HomeAddressViewHolder target;

  public HomeAddressViewHolder_ViewBinding(HomeAddressViewHolder target, View source) {
    this.target = target;

    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.tv_addressTag = Utils.findRequiredViewAsType(source, R.id.tv_addressTag, "field 'tv_addressTag'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tv_addressEN = Utils.findRequiredViewAsType(source, R.id.tv_addressEN, "field 'tv_addressEN'", TextView.class);
    target.tv_addressSupplement = Utils.findRequiredViewAsType(source, R.id.tv_addressSupplement, "field 'tv_addressSupplement'", TextView.class);
    // v_line is fetched as a plain View, so its type in the layout is not checked.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_makaniNo = Utils.findRequiredViewAsType(source, R.id.tv_makaniNo, "field 'tv_makaniNo'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAddressViewHolder target = this.target;
    // Checked before clearing, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUser = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.tv_addressTag = null;
    target.iv_edit = null;
    target.tv_addressEN = null;
    target.tv_addressSupplement = null;
    target.v_line = null;
    target.tv_makaniNo = null;
  }
}
