/*
 * Looks up the six views of an address row by id and assigns them to the holder's fields; unbind
 * sets the same six fields to null. The lookups for defalut and line only check that the id
 * exists, while the other four also require a TextView.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AddressSelectViewHolder_ViewBinding implements Unbinder {
  private AddressSelectViewHolder target;

  public AddressSelectViewHolder_ViewBinding(AddressSelectViewHolder target, View source) {
    this.target = target;

    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.defalut = Utils.findRequiredView(source, R.id.defalut, "field 'defalut'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Throws if the tag view is missing or is not a TextView.
    target.tv_addressTag = Utils.findRequiredViewAsType(source, R.id.tv_addressTag, "field 'tv_addressTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressSelectViewHolder target = this.target;
    // unbind may run only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUser = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.defalut = null;
    target.line = null;
    target.tv_addressTag = null;
  }
}
