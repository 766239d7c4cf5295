/*
 * Binds the refund screen's views into the activity's fields and installs a debounced click
 * handler on the refund button. The handler forwards to the activity's onClick. Installing and
 * later clearing that handler both go through the tracking aspect's around advice. The advice
 * receives a closure whose run performs the plain setOnClickListener call. unbind reverses the
 * binding: it nulls the fields, then routes a null listener through the same advice. It may be
 * called only once.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings were
   * already released.
   */
  private ApplyRefundActivity target;

  /**
   * Kept so unbind can reach the same view to clear its listener; it is the only view the binding
   * needs after construction.
   */
  private View refundButton;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    try {
      this.target = target;

      // Each lookup throws if the id is missing or the view has a different type, and the message
      // names the field from the description string.
      target.rv_coupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rv_coupons'", RecyclerView.class);
      target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ShapeableImageView.class);
      target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
      target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
      target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
      target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceView.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.mFlowLayout= Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
      View view;
      view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
      refundButton = view;
      // Butterknife's debouncing listener drops a click that arrives too soon after the previous
      // one, then forwards the rest to the activity's onClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };

      // The click listener is set through the tracking aspect's around advice
      JoinPoint jp = Factory.makeJP(setClickBindJp, this, view, listener);
      Object[] state = new Object[]{this, view, listener, jp};
      // The real setOnClickListener runs only when the advice runs the closure, which calls
      // bindClickListener with the values stored in state.
      AopAspect.aspectOf().setOnClickListenerAround(new ApplyRefundActivity_ViewBinding$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable undeclared) {
      // The generic trick rethrows any checked throwable unwrapped, so callers see the original
      // exception type.
      throw rethrow(undeclared);
    }
  }

  @Override
  public void unbind() {
    try {
      ApplyRefundActivity target = this.target;
      // A second unbind fails here, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rv_coupons = null;
      target.iv_goods = null;
      target.tv_goodsName = null;
      target.tv_shop_title = null;
      target.priceView = null;
      target.price = null;
      target.tv_num = null;
      target.mFlowLayout = null;

      JoinPoint jp = Factory.makeJP(setClickUnbindJp, this, refundButton, null);
      Object[] state = new Object[]{this, refundButton, null, jp};
      // The reset goes through the aspect just like the install, with a null listener in both the
      // state array and the advice argument.
      AopAspect.aspectOf().setOnClickListenerAround(new ApplyRefundActivity_ViewBinding$AjcClosure3(state).linkClosureAndJoinPoint(4112), null);
      this.refundButton = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static final JoinPoint.StaticPart setClickBindJp;

  private static final JoinPoint.StaticPart setClickUnbindJp;

  /**
   * Called only from the binding closure; it performs the plain listener call on the view.
   */
  static final void bindClickListener(final ApplyRefundActivity_ViewBinding binding, final View p0, final View.OnClickListener l, final JoinPoint jp) {
    p0.setOnClickListener(l);
  }

  static final void unbindClickListener(final ApplyRefundActivity_ViewBinding binding, final View p0, final View.OnClickListener l, final JoinPoint jp) {
    p0.setOnClickListener(l);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Builds the two static join-point descriptors once per class load; both describe
    // View.setOnClickListener, one for bind and one for unbind.
    Factory factory = new Factory("ApplyRefundActivity_ViewBinding.java", ApplyRefundActivity_ViewBinding.class);
    setClickBindJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 44);
    setClickUnbindJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 68);
  }

}
