/*
 * Binds the two clickable views of CancellationFailActivity to its onClick and later clears them.
 * The constructor looks up each required view and stores it. It then hands a debouncing listener
 * to the tracking aspect's around advice, together with a closure that performs the actual
 * setOnClickListener call. unbind does the same with null listeners and then drops the view
 * references. The four static join point parts are built once, one for each setOnClickListener
 * call, and each closure routes to its matching static aroundBody method. unbind may run only once
 * per binding.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancellationFailActivity_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;
  private static JoinPoint.StaticPart staticPart2 = null;
  private static JoinPoint.StaticPart staticPart3 = null;
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  private CancellationFailActivity target;
  private View constraintView;
  private View customerServiceView;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("CancellationFailActivity_ViewBinding.java",
        CancellationFailActivity_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 33);
    staticPart1 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 41);
    staticPart2 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 56);
    staticPart3 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 58);
  }

  /**
   * Binds against the activity window's decor view, so both ids are searched in the whole window.
   */
  public CancellationFailActivity_ViewBinding(CancellationFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationFailActivity_ViewBinding(final CancellationFailActivity target, View source) {
    try {
      this.target = target;

      View view;
      // Butter Knife's findRequiredView throws when the id is not found, naming the onClick method
      // in its message.
      view = Utils.findRequiredView(source, R.id.constraintlayout, "method 'onClick'");
      constraintView = view;
      // The debounced listener forwards the clicked view to the activity's single onClick, which
      // tells the two views apart by id.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The listener is set through the tracking aspect's around advice
      JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
      // The closure receives this, view, listener and point in the order its run method unpacks
      // them. The listener is also passed as the advice's own argument.
      AopAspect.aspectOf().setOnClickListenerAround(new CancellationFailActivity_ViewBinding$AjcClosure1(
          new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
      customerServiceView = view;
      DebouncingOnClickListener listener1 = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // Same pattern for the customer service view, using the second join point part and closure.
      JoinPoint point1 = Factory.makeJP(staticPart1, this, view, listener1);
      AopAspect.aspectOf().setOnClickListenerAround(new CancellationFailActivity_ViewBinding$AjcClosure3(
          new Object[]{this, view, listener1, point1}).linkClosureAndJoinPoint(4112), listener1);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Performs the real listener assignment when the advice proceeds through the closure; the
   * binding and join point arguments are not used here.
   */
  static final void setOnClickListener_aroundBody0(CancellationFailActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody2(CancellationFailActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      // A second unbind throws IllegalStateException, because the first unbind set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

      // Passing null through the advice detaches each listener, so later clicks no longer reach
      // the activity. Each view field is cleared only after its listener is removed.
      JoinPoint point = Factory.makeJP(staticPart2, this, constraintView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new CancellationFailActivity_ViewBinding$AjcClosure5(
          new Object[]{this, constraintView, null, point}).linkClosureAndJoinPoint(4112), null);
      constraintView = null;
      JoinPoint point1 = Factory.makeJP(staticPart3, this, customerServiceView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new CancellationFailActivity_ViewBinding$AjcClosure7(
          new Object[]{this, customerServiceView, null, point1}).linkClosureAndJoinPoint(4112), null);
      customerServiceView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void setOnClickListener_aroundBody4(CancellationFailActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody6(CancellationFailActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
