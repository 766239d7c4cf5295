/*
 * Wires CustomerServiceActivity's two contact views to its onClick, and routes every
 * setOnClickListener through the tracking aspect's setOnClickListenerAround. For each call it
 * builds a join point from one static part and packs binding, view, listener and join point into a
 * state array. It then wraps that array in the matching AjcClosure and hands the closure to the
 * aspect. The closure's run calls an aroundBody method, and that method performs the real
 * setOnClickListener. unbind follows the same path with null listeners, then drops the stored view
 * references.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;
  private static JoinPoint.StaticPart staticPart2 = null;
  private static JoinPoint.StaticPart staticPart3 = null;

  private CustomerServiceActivity target;

  /**
   * Kept only so unbind can detach this view's listener; set to null once that is done.
   */
  private View onlineContactView;

  private View phoneContactView;

  static {
    initJoinPoints();
  }

  // Join point metadata for the tracking aspect
  private static void initJoinPoints() {
    // Describes four call sites: staticPart0 and staticPart1 set listeners while binding, and
    // staticPart2 and staticPart3 clear them in unbind. They pair with aroundBody0, 2, 4 and 6.
    Factory factory = new Factory("CustomerServiceActivity_ViewBinding.java",
        CustomerServiceActivity_ViewBinding.class);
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

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    try {
      this.target = target;

      View view;
      DebouncingOnClickListener listener;
      JoinPoint point;
      Object[] state;
      // This throws if the id is missing from the layout; the description names the method being
      // bound.
      view = Utils.findRequiredView(source, R.id.onlineContact, "method 'onClick'");
      onlineContactView = view;
      // Butter Knife's debouncing listener forwards a tap to doClick. doClick hands the tapped
      // view to the activity's onClick, whose switch on the view id picks the action.
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The join point records this binding as the caller, the view as the target and the listener
      // as the argument.
      point = Factory.makeJP(staticPart0, this, view, listener);
      // The element order must match the casts in AjcClosure1.run: binding, view, listener, then
      // join point.
      state = new Object[]{this, view, listener, point};
      // AjcClosure1 pairs with staticPart0 and setOnClickListener_aroundBody0. The listener is
      // also passed to the aspect directly.
      AopAspect.aspectOf().setOnClickListenerAround(new CustomerServiceActivity_ViewBinding$AjcClosure1(state)
          .linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.phoneContact, "method 'onClick'");
      phoneContactView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // Same steps for the phone view, using staticPart1, AjcClosure3 and
      // setOnClickListener_aroundBody2.
      point = Factory.makeJP(staticPart1, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new CustomerServiceActivity_ViewBinding$AjcClosure3(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable undeclared) {
      // Rethrows any throwable unchanged, including checked ones the constructor does not declare.
      throw rethrow(undeclared);
    }
  }

  /**
   * The real setOnClickListener call for the online view. binding and point are unused here but
   * fix the signature that the closure calls.
   */
  static final void setOnClickListener_aroundBody0(CustomerServiceActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody2(CustomerServiceActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    try {
      // target is cleared first, so a second unbind fails here before touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

      View view;
      JoinPoint point;
      Object[] state;
      view = onlineContactView;
      // The join point's argument is null, because this call site removes the listener instead of
      // adding one.
      point = Factory.makeJP(staticPart2, this, view, (Object) null);
      // A null listener in the state makes the closure call setOnClickListener(null), which clears
      // the view's click listener.
      state = new Object[]{this, view, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new CustomerServiceActivity_ViewBinding$AjcClosure5(state)
          .linkClosureAndJoinPoint(4112), null);
      // The reference is dropped only after the detach call has been made with it.
      onlineContactView = null;
      view = phoneContactView;
      point = Factory.makeJP(staticPart3, this, view, (Object) null);
      state = new Object[]{this, view, null, point};
      // Same detach for the phone view, through staticPart3, AjcClosure7 and
      // setOnClickListener_aroundBody6.
      AopAspect.aspectOf().setOnClickListenerAround(new CustomerServiceActivity_ViewBinding$AjcClosure7(state)
          .linkClosureAndJoinPoint(4112), null);
      phoneContactView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reached from AjcClosure5 during unbind, with a null listener.
   */
  static final void setOnClickListener_aroundBody4(CustomerServiceActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure7 during unbind, with a null listener.
   */
  static final void setOnClickListener_aroundBody6(CustomerServiceActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
