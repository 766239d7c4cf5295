/*
 * Binds GBSubmitOrderActivity's views from a root view and wires two click targets,
 * tv_change_phone and ClPayMethod, to the activity's onClick through debouncing listeners. Each
 * setOnClickListener call, both when binding and when unbind removes the listeners with null, is
 * handed to AopAspect's setOnClickListenerAround as a closure plus a join point built from one of
 * four static parts. The listener is actually set only when that closure runs its matching
 * setOnClickListener_aroundBody method. The constructor must run before unbind, which may be
 * called only once; unbind nulls every bound field and drops the two kept views. Any throwable
 * from either path is rethrown unchanged.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.view.TextViewDrawable;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * These describe the setOnClickListener call sites for the aspect: staticPart0 and staticPart1
   * serve the change-phone and pay-method listeners in the constructor, and staticPart2 and
   * staticPart3 serve their removal in unbind; the static initializer sets them once.
   */
  private static JoinPoint.StaticPart staticPart0 = null;

  private static JoinPoint.StaticPart staticPart1 = null;

  private static JoinPoint.StaticPart staticPart2 = null;

  private static JoinPoint.StaticPart staticPart3 = null;

  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private GBSubmitOrderActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; it is the same view stored in the
   * target's tv_change_phone.
   */
  private View changePhoneView;

  private View payMethodView;

  static {
    initJoinPoints();
  }

  /**
   * All four static parts come from one Factory tied to this class and carry the same
   * View.setOnClickListener(View.OnClickListener) signature; they differ only in the last makeSJP
   * argument.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("GBSubmitOrderActivity_ViewBinding.java", GBSubmitOrderActivity_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 56);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 64);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 97);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 99);
  }

  @UiThread
  public GBSubmitOrderActivity_ViewBinding(GBSubmitOrderActivity activity) {
    // Binds against the window's decor view, so every id below is searched in the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GBSubmitOrderActivity_ViewBinding(final GBSubmitOrderActivity target, View source) {
    try {
      this.target = target;

      View view;
      // Each lookup throws if the id is missing or the view is not of the given class, and the
      // quoted field name appears in that error; a failure partway leaves the earlier fields
      // already set on the target.
      target.tvPayConfirm = Utils.findRequiredViewAsType(source, R.id.tvPayConfirm, "field 'tvPayConfirm'", TextView.class);
      target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.ivGoodPic, "field 'ivGoodPic'", ShapeableImageView.class);
      target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", EditText.class);
      target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
      target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
      target.tvGoodDes = Utils.findRequiredViewAsType(source, R.id.tvGoodDes, "field 'tvGoodDes'", TextView.class);
      target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodPrice, "field 'tvGoodPrice'", PriceView.class);
      target.tvSubPrice = Utils.findRequiredViewAsType(source, R.id.tvSubPrice, "field 'tvSubPrice'", PriceView.class);
      target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", PriceView.class);
      target.iv_decrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'iv_decrease'", TextView.class);
      target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
      target.iv_increase = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'iv_increase'", TextView.class);
      target.tvPayDes1 = Utils.findRequiredViewAsType(source, R.id.tvPayDes1, "field 'tvPayDes1'", TextViewDrawable.class);
      target.tvPayDes2 = Utils.findRequiredViewAsType(source, R.id.tvPayDes2, "field 'tvPayDes2'", TextViewDrawable.class);
      target.tvPayDes3 = Utils.findRequiredViewAsType(source, R.id.tvPayDes3, "field 'tvPayDes3'", TextViewDrawable.class);
      target.tvWxPayMethod = Utils.findRequiredViewAsType(source, R.id.tvWxPayMethod, "field 'tvWxPayMethod'", TextView.class);
      // Looked up untyped first because the same view serves both as the typed tv_change_phone
      // field and as the plain View that receives the listener and is kept for unbind.
      view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tv_change_phone' and method 'onClick'");
      target.tv_change_phone = Utils.castView(view, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
      changePhoneView = view;
      // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
      // thread, so a quick double tap reaches onClick once; both listeners call the same
      // target.onClick, which must tell them apart by the view it is passed.
      DebouncingOnClickListener changePhoneListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // the tracking aspect wraps each listener before it is set
      JoinPoint changePhoneJoinPoint = Factory.makeJP(staticPart0, this, view, changePhoneListener);
      // The state array is ordered binding, view, listener, join point, which is the order
      // AjcClosure1.run unpacks; the listener is attached only when that closure runs
      // setOnClickListener_aroundBody0.
      AopAspect.aspectOf().setOnClickListenerAround(new GBSubmitOrderActivity_ViewBinding$AjcClosure1(new Object[]{this, view, changePhoneListener, changePhoneJoinPoint}).linkClosureAndJoinPoint(4112), changePhoneListener);
      // ClPayMethod has no field on the target, only the click binding, so this view is kept only
      // in payMethodView.
      view = Utils.findRequiredView(source, R.id.ClPayMethod, "method 'onClick'");
      payMethodView = view;
      DebouncingOnClickListener payMethodListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint payMethodJoinPoint = Factory.makeJP(staticPart1, this, view, payMethodListener);
      // Same pattern with staticPart1 and AjcClosure3, which calls setOnClickListener_aroundBody2
      // for the pay-method view.
      AopAspect.aspectOf().setOnClickListenerAround(new GBSubmitOrderActivity_ViewBinding$AjcClosure3(new Object[]{this, view, payMethodListener, payMethodJoinPoint}).linkClosureAndJoinPoint(4112), payMethodListener);
    } catch (Throwable thrown) {
      // Checked throwables leave the constructor without a throws clause, unwrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * Does the plain View.setOnClickListener that AjcClosure1 runs; its parameters mirror the
   * closure's four state slots.
   */
  static final void setOnClickListener_aroundBody0(GBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Same plain call, run by AjcClosure3 for the pay-method view.
   */
  static final void setOnClickListener_aroundBody2(GBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    try {
      GBSubmitOrderActivity target = this.target;
      // A second unbind throws here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each bound field releases the activity's view references; this list has to match
      // the fields assigned in the constructor.
      target.tvPayConfirm = null;
      target.ivGoodPic = null;
      target.tvPhoneNum = null;
      target.bottomLayout = null;
      target.tvGoodName = null;
      target.tvGoodDes = null;
      target.tvGoodPrice = null;
      target.tvSubPrice = null;
      target.tvTotalPrice = null;
      target.iv_decrease = null;
      target.tv_amount = null;
      target.iv_increase = null;
      target.tvPayDes1 = null;
      target.tvPayDes2 = null;
      target.tvPayDes3 = null;
      target.tvWxPayMethod = null;
      target.tv_change_phone = null;

      // the (Object) cast keeps the single-argument makeJP overload
      JoinPoint changePhoneJoinPoint = Factory.makeJP(staticPart2, this, changePhoneView, (Object) null);
      // A null listener passed through the aspect and AjcClosure5 makes
      // setOnClickListener_aroundBody4 clear the change-phone view's click handler.
      AopAspect.aspectOf().setOnClickListenerAround(new GBSubmitOrderActivity_ViewBinding$AjcClosure5(new Object[]{this, changePhoneView, null, changePhoneJoinPoint}).linkClosureAndJoinPoint(4112), null);
      // Dropped only after the closure above has used it; nulling it first would hand a null view
      // to setOnClickListener_aroundBody4 and throw.
      changePhoneView = null;
      JoinPoint payMethodJoinPoint = Factory.makeJP(staticPart3, this, payMethodView, (Object) null);
      // Same removal for the pay-method view through staticPart3, AjcClosure7 and
      // setOnClickListener_aroundBody6, again before payMethodView is dropped.
      AopAspect.aspectOf().setOnClickListenerAround(new GBSubmitOrderActivity_ViewBinding$AjcClosure7(new Object[]{this, payMethodView, null, payMethodJoinPoint}).linkClosureAndJoinPoint(4112), null);
      payMethodView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Plain clearing call run by AjcClosure5, with a null listener.
   */
  static final void setOnClickListener_aroundBody4(GBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Plain clearing call run by AjcClosure7 for the pay-method view.
   */
  static final void setOnClickListener_aroundBody6(GBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is; the return type only
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
