/*
 * Connects GetDiscountDialog's bottom button to its onClick and later disconnects it. Each
 * setOnClickListener call goes through AopAspect.setOnClickListenerAround, with a closure that
 * makes the actual call. Binding creates a debouncing listener, packs the binding, view, listener
 * and join point into a closure, and lets the aspect proceed it. unbind follows the same path with
 * a null listener. Construct one binding per dialog and unbind it at most once, because a second
 * unbind finds target cleared and throws.
 */
package com.dorrovik.mall.ui.dialog;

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

public class GetDiscountDialog_ViewBinding implements Unbinder {
  private GetDiscountDialog target;

  private View bottomContentView;

  static {
    initJoinPoints();
  }

  /**
   * Both static parts describe View.setOnClickListener: this one is used when binding and the next
   * one when unbinding. Neither has an initializer, so the values set by the static block above
   * are kept; adding = null would reset them after initJoinPoints runs.
   */
  private static JoinPoint.StaticPart bindClickPoint;

  private static JoinPoint.StaticPart unbindClickPoint;

  @UiThread
  public GetDiscountDialog_ViewBinding(GetDiscountDialog target) {
    // Searches from the dialog window's decor view, so the dialog must already have its content
    // view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetDiscountDialog_ViewBinding(GetDiscountDialog target, View source) {
    try {
      this.target = target;

      View view;
      // Throws if btn_bottom_content is absent under source, using the description to name the
      // onClick method it was needed for.
      view = Utils.findRequiredView(source, R.id.btn_bottom_content, "method 'onClick'");
      bottomContentView = view;
      // The debouncing base drops repeat taps that arrive before the previous click has been
      // handled, then forwards the view to target.onClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint joinPoint = Factory.makeJP(bindClickPoint, this, view, listener);
      // Slot order is 0 binding, 1 view, 2 listener, 3 join point. It must match the casts in
      // GetDiscountDialog_ViewBindingBindClosure.run. The listener is installed only when the
      // join point is proceeded, which runs setOnClickListenerBind through the closure.
      AopAspect.aspectOf().setOnClickListenerAround(new GetDiscountDialog_ViewBindingBindClosure(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    try {
      GetDiscountDialog target = this.target;
      // target is cleared right after this check, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      JoinPoint joinPoint = Factory.makeJP(unbindClickPoint, this, bottomContentView, (Object) null);
      // With null in slot 2, proceeding the closure calls setOnClickListener(null), which removes
      // the debounced listener from the button.
      AopAspect.aspectOf().setOnClickListenerAround(new GetDiscountDialog_ViewBindingUnbindClosure(new Object[]{this, bottomContentView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
      // The view reference is dropped only after the closure above has used it to clear the
      // listener.
      bottomContentView = null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Body run by the bind closure. binding and joinPoint arrive with the closure's slot layout, but
   * only source and listener are read.
   */
  static final void setOnClickListenerBind(GetDiscountDialog_ViewBinding binding, View source,
      View.OnClickListener listener, JoinPoint joinPoint) {
    source.setOnClickListener(listener);
  }

  /**
   * Same body as the bind variant, reached through the unbind closure, where listener is null.
   */
  static final void setOnClickListenerUnbind(GetDiscountDialog_ViewBinding binding, View source,
      View.OnClickListener listener, JoinPoint joinPoint) {
    source.setOnClickListener(listener);
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("GetDiscountDialog_ViewBinding.java", GetDiscountDialog_ViewBinding.class);
    bindClickPoint = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 31);
    unbindClickPoint = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 46);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
