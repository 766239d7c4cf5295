/*
 * ButterKnife binding for CategoryChildAdapterr that looks up its five views by id in the
 * constructor and clears them in unbind. Each lookup casts to the field's type and throws if the
 * view is missing or has another type.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class CategoryChildAdapterr_ViewBinding implements Unbinder {
  private CategoryChildAdapterr target;

  public CategoryChildAdapterr_ViewBinding(CategoryChildAdapterr target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field tvSub is bound from the id tv_sub.
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
  }

  @Override
  public void unbind() {
    CategoryChildAdapterr target = this.target;
    // unbind can run only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.tvSub = null;
    target.price = null;
    target.amountView = null;
  }
}
