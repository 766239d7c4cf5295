/*
 * Binds DBCancelOrderActivity's view fields to views found under a root view, and sends clicks on
 * iv_box and tv_refund to the activity's onClick through debouncing listeners. unbind nulls those
 * fields and detaches both listeners. No setOnClickListener call is made directly: each is packed
 * into an AroundClosure and handed to AopAspect's around advice, and that advice reaches the
 * matching setOnClickListener_aroundBody method. Static join point parts, built once when the
 * class loads, describe the four calls. A binding can be unbound only once.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DBCancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * staticPart0 and staticPart1 describe attaching the iv_box and tv_refund listeners; staticPart2
   * and staticPart3 describe clearing them.
   */
  private static JoinPoint.StaticPart staticPart0 = null;

  private static JoinPoint.StaticPart staticPart1 = null;

  private static JoinPoint.StaticPart staticPart2 = null;

  private static JoinPoint.StaticPart staticPart3 = null;

  private DBCancelOrderActivity target;

  /**
   * Kept so unbind can still reach the view after target.iv_box is nulled.
   */
  private View ivBoxClickView;

  /**
   * The activity has no field for tv_refund, so this is the only reference unbind has to it.
   */
  private View tvRefundClickView;

  static {
    // This must finish before any constructor runs, because the constructors pass the staticPart
    // fields to Factory.makeJP.
    initJoinPoints();
  }

  public DBCancelOrderActivity_ViewBinding(DBCancelOrderActivity target) {
    // Looks up views under the window's decor view, so every bound id must exist somewhere in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DBCancelOrderActivity_ViewBinding(final DBCancelOrderActivity target, View source) {
    try {
      this.target = target;

      // Each lookup fails if the id is missing or has another type, and the message names the
      // field.
      target.rv_coupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rv_coupons'", RecyclerView.class);
      target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ShapeableImageView.class);
      target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
      target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
      target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
      View view;
      // The description names both a field and a method because this one view fills target.iv_box
      // and also receives clicks.
      view = Utils.findRequiredView(source, R.id.iv_box, "field 'iv_box' and method 'onClick'");
      target.iv_box = Utils.castView(view, R.id.iv_box, "field 'iv_box'", ImageView.class);
      ivBoxClickView = view;
      // Both views forward to the same target.onClick, which gets the clicked view and can tell
      // the two apart.
      DebouncingOnClickListener ivBoxListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // setOnClickListener is routed through the tracking aspect
      AopAspect.aspectOf().setOnClickListenerAround(new DBCancelOrderActivity_ViewBinding$AjcClosure1(new Object[] {this, view, ivBoxListener, Factory.makeJP(staticPart0, this, view, ivBoxListener)}).linkClosureAndJoinPoint(4112), ivBoxListener);
      // tv_refund is looked up only for its click handler, so it is assigned to no activity field.
      view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
      tvRefundClickView = view;
      DebouncingOnClickListener tvRefundListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // The array order this, view, listener, join point must match the indexes that
      // AjcClosure3.run reads.
      AopAspect.aspectOf().setOnClickListenerAround(new DBCancelOrderActivity_ViewBinding$AjcClosure3(new Object[] {this, view, tvRefundListener, Factory.makeJP(staticPart1, this, view, tvRefundListener)}).linkClosureAndJoinPoint(4112), tvRefundListener);
    } catch (Throwable undeclared) {
      // Any throwable from the advice passes through unchanged, so checked exceptions leave a
      // constructor that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Does the real listener assignment when AjcClosure1 runs; the binding and join point arguments
   * are not used.
   */
  static final void setOnClickListener_aroundBody0(DBCancelOrderActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody2(DBCancelOrderActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      DBCancelOrderActivity target = this.target;
      // A second unbind fails here, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rv_coupons = null;
      target.iv_goods = null;
      target.tv_goodsName = null;
      target.tv_shop_title = null;
      target.priceView = null;
      target.tv_num = null;
      target.tv_discount = null;
      target.iv_box = null;

      // A null listener stops iv_box from calling into the released activity. ivBoxClickView is
      // read here, so it has to be cleared only afterwards.
      AopAspect.aspectOf().setOnClickListenerAround(new DBCancelOrderActivity_ViewBinding$AjcClosure5(new Object[] {this, ivBoxClickView, null, Factory.makeJP(staticPart2, this, ivBoxClickView, (Object) null)}).linkClosureAndJoinPoint(4112), null);
      ivBoxClickView = null;

      AopAspect.aspectOf().setOnClickListenerAround(new DBCancelOrderActivity_ViewBinding$AjcClosure7(new Object[] {this, tvRefundClickView, null, Factory.makeJP(staticPart3, this, tvRefundClickView, (Object) null)}).linkClosureAndJoinPoint(4112), null);
      tvRefundClickView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reached from AjcClosure5 with a null listener, so the view's click handler is removed.
   */
  static final void setOnClickListener_aroundBody4(DBCancelOrderActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure7 with a null listener, so tv_refund's click handler is removed.
   */
  static final void setOnClickListener_aroundBody6(DBCancelOrderActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Builds each of the four parts as a method-call join point on
   * View.setOnClickListener(View.OnClickListener) that returns void.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("DBCancelOrderActivity_ViewBinding.java", DBCancelOrderActivity_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 46);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 54);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 78);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 80);
  }

  // Rethrows whatever the around advice throws without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable leave without a throws clause; the method
    // never returns, and callers write throw rethrow(...) only to end the statement.
    throw (T) thrown;
  }
}
