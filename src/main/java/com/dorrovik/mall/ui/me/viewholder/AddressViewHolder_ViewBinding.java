/*
 * Connects AddressViewHolder's @BindView fields to the views of its row layout for ButterKnife and
 * clears them again on unbind. The constructor finds each view by id inside source and assigns it
 * straight to the holder's package-private fields, which is why those fields cannot be private.
 * unbind detaches the holder, so the bindings can be released only once.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view has another type;
    // the quoted field name is used in that error message.
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.tv_addressTag = Utils.findRequiredViewAsType(source, R.id.tv_addressTag, "field 'tv_addressTag'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_addressEN = Utils.findRequiredViewAsType(source, R.id.tv_addressEN, "field 'tv_addressEN'", TextView.class);
    target.tv_addressSupplement = Utils.findRequiredViewAsType(source, R.id.tv_addressSupplement, "field 'tv_addressSupplement'", TextView.class);
    target.tv_makaniNo = Utils.findRequiredViewAsType(source, R.id.tv_makaniNo, "field 'tv_makaniNo'", TextView.class);
    // The layout's root container is looked up by id like the text views; AddressViewHolder
    // changes its alpha to dim rows that cannot be used.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddressViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTvUser = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.tv_addressTag = null;
    target.tv_edit = null;
    target.tv_del = null;
    target.tv_look = null;
    target.tv_addressEN = null;
    target.tv_addressSupplement = null;
    target.tv_makaniNo = null;
    target.constraintLayout = null;
  }
}
