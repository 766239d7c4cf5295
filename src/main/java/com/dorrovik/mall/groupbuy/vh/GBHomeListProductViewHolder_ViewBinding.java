/*
 * Connects the four view fields of GBHomeListProductViewHolder to views found by id in its item
 * layout, and sets them back to null on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class GBHomeListProductViewHolder_ViewBinding implements Unbinder {
  private GBHomeListProductViewHolder target;

  @UiThread
  public GBHomeListProductViewHolder_ViewBinding(GBHomeListProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and puts
    // the quoted field name in that error.
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
    target.price_text = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'price_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.item_tag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'item_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBHomeListProductViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_view = null;
    target.price_text = null;
    target.title = null;
    target.item_tag = null;
  }
}
