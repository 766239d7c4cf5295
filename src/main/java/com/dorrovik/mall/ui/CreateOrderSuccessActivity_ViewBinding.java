/*
 * Looks up the four views of CreateOrderSuccessActivity by id and stores them in its
 * package-visible fields; unbind clears them again. The single-argument constructor searches the
 * activity window's decor view.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.VRecyclerView;

public class CreateOrderSuccessActivity_ViewBinding implements Unbinder {
  private CreateOrderSuccessActivity target;

  public CreateOrderSuccessActivity_ViewBinding(CreateOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderSuccessActivity_ViewBinding(CreateOrderSuccessActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is absent from the layout, so the binding fails before
    // any field is left null.
    target.backView = Utils.findRequiredView(source, R.id.backView, "field 'backView'");
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", VRecyclerView.class);
    target.btn_orderDetail = Utils.findRequiredViewAsType(source, R.id.btn_orderDetail, "field 'btn_orderDetail'", Button.class);
    target.btnToSese = Utils.findRequiredViewAsType(source, R.id.btnToSese, "field 'btnToSese'", Button.class);
  }

  @Override
  public void unbind() {
    CreateOrderSuccessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.orderRecyclerView = null;
    target.btn_orderDetail = null;
    target.btnToSese = null;
  }
}
