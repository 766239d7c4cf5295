/*
 * Binds EditSexActivity's top and bottom rows to its onSexClick handler using ButterKnife helpers,
 * and removes those bindings again in unbind. Each setOnClickListener call passes to the tracking
 * aspect's around advice through a closure object, whether it attaches a debouncing listener or
 * clears one with null. The closure then proceeds into one of the four static
 * setOnClickListenerBody methods. The join point descriptions these calls need are built once in a
 * static initializer, so they exist before any constructor or unbind runs.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditSexActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EditSexActivity target;

  private View topView;

  private View bottomView;

  public EditSexActivity_ViewBinding(EditSexActivity target) {
    // The window's decor view is the root for the lookups, so both rows must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditSexActivity_ViewBinding(final EditSexActivity target, View source) {
    try {
      this.target = target;

      View view;
      // A missing row makes this lookup throw, and the description in the error names the
      // onSexClick binding.
      view = Utils.findRequiredView(source, R.id.top, "method 'onSexClick'");
      topView = view;
      // ButterKnife's debouncing base class ignores rapid repeat clicks and calls doClick for the
      // rest, which passes the tapped view to onSexClick.
      DebouncingOnClickListener topListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSexClick(p0);
        }
      };
      JoinPoint topPoint = Factory.makeJP(topClickPart, this, view, topListener);
      AopAspect.aspectOf().setOnClickListenerAround(
          new EditSexActivity_ViewBinding$AjcClosure1(new Object[]{this, view, topListener, topPoint})
              .linkClosureAndJoinPoint(4112), topListener);
      view = Utils.findRequiredView(source, R.id.bottom, "method 'onSexClick'");
      bottomView = view;
      DebouncingOnClickListener bottomListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSexClick(p0);
        }
      };
      JoinPoint bottomPoint = Factory.makeJP(bottomClickPart, this, view, bottomListener);
      AopAspect.aspectOf().setOnClickListenerAround(
          new EditSexActivity_ViewBinding$AjcClosure3(new Object[]{this, view, bottomListener, bottomPoint})
              .linkClosureAndJoinPoint(4112), bottomListener);
    } catch (Throwable e) {
      // Any failure, checked or not, is rethrown unchanged.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void unbind() {
    try {
      // A second unbind call fails here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

      // Each listener is cleared by passing null through the same around advice before its view
      // field is nulled.
      JoinPoint topPoint = Factory.makeJP(unbindTopPart, this, topView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(
          new EditSexActivity_ViewBinding$AjcClosure5(new Object[]{this, topView, null, topPoint})
              .linkClosureAndJoinPoint(4112), null);
      topView = null;
      JoinPoint bottomPoint = Factory.makeJP(unbindBottomPart, this, bottomView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(
          new EditSexActivity_ViewBinding$AjcClosure7(new Object[]{this, bottomView, null, bottomPoint})
              .linkClosureAndJoinPoint(4112), null);
      bottomView = null;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Call bodies proceeded to by the around-advice closures
  static final void setOnClickListenerBody1(EditSexActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody2(EditSexActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody3(EditSexActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody4(EditSexActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(e) even though the
    // method never returns. At those calls T is inferred as unchecked.
    throw (T) thrown;
  }





























  /**
   * Join point descriptions for the two attaching calls and the two clearing calls, assigned in
   * the static block when the class is initialised.
   */
  private static JoinPoint.StaticPart topClickPart;

  private static JoinPoint.StaticPart bottomClickPart;

  private static JoinPoint.StaticPart unbindTopPart;

  private static JoinPoint.StaticPart unbindBottomPart;

  static {
    initJoinPoints_EditSexActivity_ViewBinding();
  }

  private static void initJoinPoints_EditSexActivity_ViewBinding() {
    Factory factory = new Factory("EditSexActivity_ViewBinding.java", EditSexActivity_ViewBinding.class);
    topClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 33);
    bottomClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 41);
    unbindTopPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 56);
    unbindBottomPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 58);
  }
}
