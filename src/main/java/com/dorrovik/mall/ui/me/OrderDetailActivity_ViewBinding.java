/*
 * Binds the order-detail screen's views to fields of OrderDetailActivity and clears them again.
 * Either constructor finds each view by resource id under a root view, casts it to the field's
 * declared type and stores it directly in the activity's field. Binding therefore has to run after
 * the activity's layout is in place. unbind() undoes this once, nulling the same fields so the
 * activity stops holding its views after teardown.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.OrderDeliveryInfoView;
import com.dorrovik.mall.widgets.OrderDetailDiscountDeliverLayout;
import com.dorrovik.mall.widgets.OrderImageTextView;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.RowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(); a null value means the bindings were already
   * cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so it only finds views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup uses the required variant, which throws if the id is missing under source or the
    // view has another type. The quoted description names the failing field in the message, so a
    // layout missing any one id fails the whole binding. The fields are written from this class in
    // the same package, so they must not be private.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'mTvQuantity'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.priceView_discount, "field 'mDiscountPrice'", PriceView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.priceView_pay, "field 'mPayPrice'", PriceView.class);
    target.mOrderImageTextView = Utils.findRequiredViewAsType(source, R.id.order_image_text_view, "field 'mOrderImageTextView'", OrderImageTextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.mDeliveryInfoView = Utils.findRequiredViewAsType(source, R.id.deliver_info_view, "field 'mDeliveryInfoView'", OrderDeliveryInfoView.class);
    target.firstDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.firstDiscountPriceRow, "field 'firstDiscountPriceRow'", RowView.class);
    target.discountPriceRow = Utils.findRequiredViewAsType(source, R.id.discountPriceRow, "field 'discountPriceRow'", RowView.class);
    target.shopDiscountPriceRow = Utils.findRequiredViewAsType(source, R.id.shopDiscountPriceRow, "field 'shopDiscountPriceRow'", RowView.class);
    target.packageRow = Utils.findRequiredViewAsType(source, R.id.packageRow, "field 'packageRow'", RowView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.sendPrice, "field 'sendPrice'", RowView.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", RowView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", RowView.class);
    target.discountDeliverLayout = Utils.findRequiredViewAsType(source, R.id.discountDeliverLayout, "field 'discountDeliverLayout'", OrderDetailDiscountDeliverLayout.class);
    target.deliverFreeDescribe = Utils.findRequiredViewAsType(source, R.id.deliverFreeDescribe, "field 'deliverFreeDescribe'", TextView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.linePrice, "field 'linePrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    target.dish_total = Utils.findRequiredViewAsType(source, R.id.dish_total, "field 'dish_total'", RowView.class);
    target.service_tax_total = Utils.findRequiredViewAsType(source, R.id.service_tax_total, "field 'service_tax_total'", RowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_pay is bound as a FrameLayout whatever its name suggests; the cast follows the field's
    // declared type, so changing the layout element to another view type makes this lookup throw.
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", FrameLayout.class);
    target.refund_layout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refund_layout'", ConstraintLayout.class);
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", PriceView.class);
    target.refund_status = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refund_status'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.custom_btn = Utils.findRequiredViewAsType(source, R.id.custom_btn, "field 'custom_btn'", ImageView.class);
    target.custom_btn1 = Utils.findRequiredViewAsType(source, R.id.custom_btn1, "field 'custom_btn1'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the member, so the fields below can still be nulled
    // through it.
    OrderDetailActivity target = this.target;
    // A second unbind() throws instead of passing silently, because the first call left the member
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field in the order it was bound. A field added to the constructor needs a
    // matching line here, or the activity keeps a reference to that view after unbind.
    target.mRecyclerView = null;
    target.mTvShopName = null;
    target.mTvQuantity = null;
    target.mTvRemarks = null;
    target.mDiscountPrice = null;
    target.mPayPrice = null;
    target.mOrderImageTextView = null;
    target.mTvOrderStatus = null;
    target.tv_copy = null;
    target.mDeliveryInfoView = null;
    target.firstDiscountPriceRow = null;
    target.discountPriceRow = null;
    target.shopDiscountPriceRow = null;
    target.packageRow = null;
    target.sendPrice = null;
    target.taxRow = null;
    target.taxAmount = null;
    target.discountDeliverLayout = null;
    target.deliverFreeDescribe = null;
    target.linePrice = null;
    target.discountPrice = null;
    target.dish_total = null;
    target.service_tax_total = null;
    target.refreshLayout = null;
    target.tv_pay = null;
    target.refund_layout = null;
    target.refund_price = null;
    target.refund_status = null;
    target.nestedscrollview = null;
    target.custom_btn = null;
    target.custom_btn1 = null;
  }
}
