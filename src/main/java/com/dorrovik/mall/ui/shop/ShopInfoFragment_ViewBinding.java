/*
 * Connects each annotated view field of ShopInfoFragment to its view in the inflated layout, and
 * later clears those fields. The constructor looks up every id in the source view.
 * findRequiredView fails when an id is missing, and findRequiredViewAsType also checks the view's
 * class; each uses the quoted field name in its error. unbind nulls every field so the fragment
 * stops holding the views, and it may run only once per binding.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private ShopInfoFragment target;

  @UiThread
  public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
    this.target = target;

    // These lookups must cover the same fields as the @BindView annotations. A field added there
    // needs a matching line here and another in unbind.
    target.shopImageView = Utils.findRequiredViewAsType(source, R.id.shopImageView, "field 'shopImageView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discountRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.businessTimeView = Utils.findRequiredViewAsType(source, R.id.businessTimeView, "field 'businessTimeView'", TextView.class);
    target.deliverView = Utils.findRequiredViewAsType(source, R.id.deliverView, "field 'deliverView'", TextView.class);
    target.locationDetailView = Utils.findRequiredViewAsType(source, R.id.locationDetailView, "field 'locationDetailView'", TextView.class);
    target.callPhoneView = Utils.findRequiredView(source, R.id.callPhoneView, "field 'callPhoneView'");
    target.picBottomLine = Utils.findRequiredView(source, R.id.textView27, "field 'picBottomLine'");
    target.rv_businessTime = Utils.findRequiredViewAsType(source, R.id.rv_businessTime, "field 'rv_businessTime'", RecyclerView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.iv_shopImg, "field 'shopBg'", ImageView.class);
    target.textView25 = Utils.findRequiredView(source, R.id.textView25, "field 'textView25'");
    target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    target.textView35 = Utils.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView32 = Utils.findRequiredView(source, R.id.textView32, "field 'textView32'");
    target.shopInfo = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'shopInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so that no bound view outlives the binding.
    target.shopImageView = null;
    target.recyclerView = null;
    target.businessTimeView = null;
    target.deliverView = null;
    target.locationDetailView = null;
    target.callPhoneView = null;
    target.picBottomLine = null;
    target.rv_businessTime = null;
    target.imageView9 = null;
    target.shopBg = null;
    target.textView25 = null;
    target.textView33 = null;
    target.textView30 = null;
    target.textView35 = null;
    target.textView32 = null;
    target.shopInfo = null;
  }
}
