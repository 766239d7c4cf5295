/*
 * ButterKnife binding for CartGroupViewHolder: the constructor fills sixteen view fields from the
 * group row's view tree, and unbind sets them all back to null. Several field names differ from
 * their layout ids, so the id in each lookup, not the field name, decides which view is bound. A
 * missing or wrongly typed view makes the constructor throw, and unbind can be called only once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.cart.CartGroupVRecyclerView;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.WxPayTagView;

public class CartGroupViewHolder_ViewBinding implements Unbinder {
  private CartGroupViewHolder target;

  public CartGroupViewHolder_ViewBinding(CartGroupViewHolder target, View source) {
    this.target = target;

    // The names do not match here: groupCheckBox is the view with id ckTitle, just as recyclerView
    // comes from groupList, totalPriceView from priceView2 and btnPay from btn_pay.
    target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.ckTitle, "field 'groupCheckBox'", CheckBox.class);
    target.groupDeleteCb = Utils.findRequiredViewAsType(source, R.id.groupDeleteCb, "field 'groupDeleteCb'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'recyclerView'", CartGroupVRecyclerView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.priceView2, "field 'totalPriceView'", PriceView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    // settlementLayout and bottomGap use findRequiredView without a type, so any View in the
    // layout fits these fields.
    target.settlementLayout = Utils.findRequiredView(source, R.id.settlementLayout, "field 'settlementLayout'");
    target.bottomGap = Utils.findRequiredView(source, R.id.bottomGap, "field 'bottomGap'");
    target.tv_enter_shop = Utils.findRequiredViewAsType(source, R.id.tv_enter_shop, "field 'tv_enter_shop'", TextView.class);
    target.storeTypeIcon = Utils.findRequiredViewAsType(source, R.id.storeTypeIcon, "field 'storeTypeIcon'", TextView.class);
    target.store_type_layout = Utils.findRequiredViewAsType(source, R.id.store_type_layout, "field 'store_type_layout'", LinearLayout.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.ivPayType, "field 'ivPayType'", WxPayTagView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_name_del = Utils.findRequiredViewAsType(source, R.id.ll_name_del, "field 'll_name_del'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_del = Utils.findRequiredViewAsType(source, R.id.tv_name_del, "field 'tv_name_del'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartGroupViewHolder target = this.target;
    // Throws IllegalStateException on a second call, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the group row's view tree.
    target.groupCheckBox = null;
    target.groupDeleteCb = null;
    target.recyclerView = null;
    target.totalPriceView = null;
    target.btnPay = null;
    target.settlementLayout = null;
    target.bottomGap = null;
    target.tv_enter_shop = null;
    target.storeTypeIcon = null;
    target.store_type_layout = null;
    target.ivPayType = null;
    target.ll_name = null;
    target.ll_name_del = null;
    target.tv_name = null;
    target.tv_name_del = null;
    target.lin = null;
  }
}
