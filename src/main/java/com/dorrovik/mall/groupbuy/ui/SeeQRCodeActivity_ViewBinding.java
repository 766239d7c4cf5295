/*
 * Binds SeeQRCodeActivity's name text and QR code view by id, searching the window's decor view
 * unless another root is given, and nulls both fields on unbind. The target reference is cleared
 * first, so a second unbind throws IllegalStateException.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.view.GBQRCodeView;

public class SeeQRCodeActivity_ViewBinding implements Unbinder {
  private SeeQRCodeActivity target;

  public SeeQRCodeActivity_ViewBinding(SeeQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeQRCodeActivity_ViewBinding(SeeQRCodeActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field gbqrCodeView is found through the id gb_qr_code, so if either name changes this
    // lookup must change with it.
    target.gbqrCodeView = Utils.findRequiredViewAsType(source, R.id.gb_qr_code, "field 'gbqrCodeView'", GBQRCodeView.class);
  }

  @Override
  public void unbind() {
    SeeQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.gbqrCodeView = null;
  }
}
