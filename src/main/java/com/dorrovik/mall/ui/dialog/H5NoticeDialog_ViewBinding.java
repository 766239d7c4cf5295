/*
 * Binds an H5NoticeDialog's close and select views to its onClick through debouncing listeners,
 * and removes those listeners again on unbind. Each setOnClickListener step is passed to the
 * aspect's setOnClickListenerAround as a closure that holds the binding, view, listener and a join
 * point. The closure's run ends in one of the static setOnClickListenerBody methods, which makes
 * the plain call. The views found at bind time are kept in fields, so unbind can reach them
 * without another lookup. Unbind works only once, because it clears the target.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class H5NoticeDialog_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart joinPoint0 = null;

  private static JoinPoint.StaticPart joinPoint1 = null;

  private static JoinPoint.StaticPart joinPoint2 = null;

  private static JoinPoint.StaticPart joinPoint3 = null;

  private H5NoticeDialog target;

  private View ivCloseView;

  private View ivSelectView;

  /**
   * Looks the views up under the dialog window's decor view, so the dialog's content must already
   * be set or findRequiredView fails.
   */
  public H5NoticeDialog_ViewBinding(H5NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5NoticeDialog_ViewBinding(final H5NoticeDialog target, View source) {
    try {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent under source. The string only names the
      // binding in that error.
      view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      ivCloseView = view;
      // Ignores clicks that come too soon after an accepted one, and forwards the tapped view to
      // onClick so the dialog can switch on its id.
      DebouncingOnClickListener closeListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The join point takes this binding as this, the view as target and the listener as
      // argument. The closure state repeats them in the order that run casts.
      AopAspect.aspectOf().setOnClickListenerAround(new H5NoticeDialog_ViewBinding$ClickClosure1(new Object[]{this, view, closeListener, Factory.makeJP(joinPoint0, this, view, closeListener)}).linkClosureAndJoinPoint(4112), closeListener);

      view = Utils.findRequiredView(source, R.id.iv_select, "method 'onClick'");
      ivSelectView = view;
      DebouncingOnClickListener selectListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      AopAspect.aspectOf().setOnClickListenerAround(new H5NoticeDialog_ViewBinding$ClickClosure3(new Object[]{this, view, selectListener, Factory.makeJP(joinPoint1, this, view, selectListener)}).linkClosureAndJoinPoint(4112), selectListener);
    } catch (Throwable undeclared) {
      // Rethrows unchanged, so a missing view surfaces as the original exception rather than a
      // wrapped one.
      throw rethrow(undeclared);
    }
  }

  @Override
  public void unbind() {
    try {
      H5NoticeDialog target = this.target;
      // A second unbind fails here. Target is cleared first, so the binding counts as spent even
      // if a later step throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      View view;
      view = ivCloseView;
      // A null listener makes the view drop its click handler. The removal still goes through the
      // closure and aspect path, like the install.
      AopAspect.aspectOf().setOnClickListenerAround(new H5NoticeDialog_ViewBinding$ClickClosure5(new Object[]{this, view, null, Factory.makeJP(joinPoint2, this, view, (Object) null)}).linkClosureAndJoinPoint(4112), null);
      ivCloseView = null;

      view = ivSelectView;
      AopAspect.aspectOf().setOnClickListenerAround(new H5NoticeDialog_ViewBinding$ClickClosure7(new Object[]{this, view, null, Factory.makeJP(joinPoint3, this, view, (Object) null)}).linkClosureAndJoinPoint(4112), null);
      ivSelectView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Only view and listener are used. The binding and join point are carried to match the closure's
   * call.
   */
  static final  void setOnClickListenerBody0(H5NoticeDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }
  static final  void setOnClickListenerBody2(H5NoticeDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }
  static final  void setOnClickListenerBody4(H5NoticeDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }
  static final  void setOnClickListenerBody6(H5NoticeDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable, checked or not, leaves unwrapped. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  // Join point descriptors for the woven setOnClickListener calls
  static {
    // Runs once at class load, before any constructor or unbind reads the join point fields. The
    // four static parts differ only in their last argument.
    Factory factory = new Factory("H5NoticeDialog_ViewBinding.java", H5NoticeDialog_ViewBinding.class);
    joinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 33);
    joinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 41);
    joinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 56);
    joinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 58);
  }
}
