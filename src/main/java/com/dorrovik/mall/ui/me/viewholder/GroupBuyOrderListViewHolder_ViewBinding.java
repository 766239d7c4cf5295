/*
 * Binds a GroupBuyOrderListViewHolder's views from its item view and routes clicks on R.id.lin to
 * the holder's OnClick. The constructor looks up each required view, keeps the clickable one in
 * lineView, and sets a debouncing listener on it by handing AopAspect an AjcClosure1 and a join
 * point built from staticPart0. unbind reverses this: it nulls the holder's view fields, clears
 * the listener through AopAspect with AjcClosure3 and staticPart1, then drops lineView.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.view.GBOrderStatusView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupBuyOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Join point descriptions for the two setOnClickListener calls below: staticPart0 sets the
   * listener in the constructor and staticPart1 clears it in unbind. Both are built once in the
   * static block.
   */
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;

  /**
   * Holder being bound; set in the constructor and nulled by unbind, which uses null to detect a
   * second call.
   */
  private GroupBuyOrderListViewHolder target;

  /**
   * The R.id.lin view that receives the click listener, kept so unbind can clear the listener on
   * the same view.
   */
  private View lineView;

  static {
    // Runs once per class load, so every constructor and unbind call reuses the same two static
    // join point parts.
    Factory factory = new Factory("GroupBuyOrderListViewHolder_ViewBinding.java",
        GroupBuyOrderListViewHolder_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 42);
    staticPart1 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 69);
  }

  public GroupBuyOrderListViewHolder_ViewBinding(final GroupBuyOrderListViewHolder target,
      View source) {
    try {
      this.target = target;

      View view;
      // Each lookup throws if source has no view with that id or it has another type; the quoted
      // text names the field in that error.
      target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
      target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvStatus'", TextView.class);
      target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
      target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
      target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", PriceView.class);
      target.mOrderView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'mOrderView'", GBOrderStatusView.class);
      target.iv_shop_image = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'iv_shop_image'", ShapeableImageView.class);
      target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ShapeableImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_group_buy_icon = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_icon, "field 'tv_group_buy_icon'", TextView.class);
      view = Utils.findRequiredView(source, R.id.lin, "method 'OnClick'");
      lineView = view;
      // DebouncingOnClickListener filters repeated clicks before calling doClick, which hands the
      // clicked view to target.OnClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      };
      // The listener is set through the tracking aspect
      JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
      // The slot order binding, view, listener, join point must match the indexes AjcClosure1.run
      // reads.
      Object[] state = {this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new GroupBuyOrderListViewHolder_ViewBinding$AjcClosure1(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // Passes any Throwable from the lookups or the aspect up unchanged, checked ones included,
      // so no wrapper hides the cause.
      throw rethrow(thrown);
    }
  }

  /**
   * The call the closure performs: attaches the listener to the view; the binding and join point
   * arguments are carried but not used here.
   */
  static final void setOnClickListener_aroundBody0(GroupBuyOrderListViewHolder_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      GroupBuyOrderListViewHolder target = this.target;
      // A second unbind finds target null and fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvAddress = null;
      target.mTvStatus = null;
      target.mTvNum = null;
      target.mTvOrderTime = null;
      target.mPriceView = null;
      target.mOrderView = null;
      target.iv_shop_image = null;
      target.iv_icon = null;
      target.tv_name = null;
      target.tv_time = null;
      target.tv_group_buy_icon = null;

      // Clearing needs lineView and a null listener, so this must run before lineView is dropped
      // below.
      JoinPoint point = Factory.makeJP(staticPart1, this, lineView, (Object) null);
      Object[] state = {this, lineView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new GroupBuyOrderListViewHolder_ViewBinding$AjcClosure3(state)
          .linkClosureAndJoinPoint(4112), null);
      lineView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Body run by AjcClosure3; with the null listener from unbind it removes the click handler from
   * lineView.
   */
  static final void setOnClickListener_aroundBody2(GroupBuyOrderListViewHolder_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Throws any Throwable, checked ones included, as it is. It never returns; the RuntimeException
   * return type only lets callers write "throw rethrow(...)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
