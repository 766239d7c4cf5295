/*
 * Binds the coupon dialog's code text, code image, close button and copy button from a root view,
 * and clears those bindings again in unbind. Each listener assignment, when binding and when
 * unbinding, is packed into its own AjcClosure and handed to AopAspect's around advice with the
 * listener. The join-point parts are built once at class load and shared by every instance. unbind
 * must follow a successful construction and may run only once.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SeeCouponDialog_ViewBinding implements Unbinder {
  /**
   * Each static part describes one of the four setOnClickListener call sites; initStaticParts
   * fills them in once from the static initializer.
   */
  private static JoinPoint.StaticPart bindClosePart = null;

  private static JoinPoint.StaticPart bindCopyPart = null;

  private static JoinPoint.StaticPart unbindClosePart = null;

  private static JoinPoint.StaticPart unbindCopyPart = null;

  private SeeCouponDialog target;

  /**
   * Kept so unbind can still reach the two click views and detach their listeners after the
   * dialog's own fields are cleared.
   */
  private View closeView;

  private View copyView;

  static {
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("SeeCouponDialog_ViewBinding.java", SeeCouponDialog_ViewBinding.class);
    bindClosePart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 37);
    bindCopyPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 45);
    unbindClosePart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 63);
    unbindCopyPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 65);
  }

  public SeeCouponDialog_ViewBinding(SeeCouponDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the window must already exist
    // when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SeeCouponDialog_ViewBinding(final SeeCouponDialog target, View source) {
    try {
      this.target = target;

      // Each required lookup throws if the id is absent under source or has the wrong type; the
      // quoted text names the field in that error.
      target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
      target.iv_coupon_code = Utils.findRequiredViewAsType(source, R.id.iv_coupon_code, "field 'iv_coupon_code'", ImageView.class);
      View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView = view;
      // Both buttons forward to the same target.onClick with the clicked view, so that handler
      // must tell close from copy by the view it receives.
      DebouncingOnClickListener closeListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The listener is set through the tracking aspect rather than directly
      JoinPoint closePoint = Factory.makeJP(bindClosePart, this, view, closeListener);
      // The slot order binding, view, listener, join point must match the casts in
      // AjcClosure1.run.
      Object[] closeState = {this, view, closeListener, closePoint};
      // The view receives this listener only if the advice proceeds through the closure, which
      // calls setOnClickListenerBindClose.
      AopAspect.aspectOf().setOnClickListenerAround(new SeeCouponDialog_ViewBinding$AjcClosure1(closeState)
          .linkClosureAndJoinPoint(4112), closeListener);
      view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
      copyView = view;
      DebouncingOnClickListener copyListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint copyPoint = Factory.makeJP(bindCopyPart, this, view, copyListener);
      Object[] copyState = {this, view, copyListener, copyPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new SeeCouponDialog_ViewBinding$AjcClosure3(copyState)
          .linkClosureAndJoinPoint(4112), copyListener);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Run by the matching closures to perform the real assignment once the advice proceeds.
   */
  static final void setOnClickListenerBindClose(SeeCouponDialog_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBindCopy(SeeCouponDialog_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      SeeCouponDialog target = this.target;
      // Clearing target first makes a second unbind fail at once instead of touching detached
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tv_coupon_code = null;
      target.iv_coupon_code = null;

      // A null listener detaches the dialog from the button; this must run before closeView is
      // nulled, because the closure reads the view from its state array.
      JoinPoint closePoint = Factory.makeJP(unbindClosePart, this, closeView, (Object) null);
      Object[] closeState = {this, closeView, null, closePoint};
      AopAspect.aspectOf().setOnClickListenerAround(new SeeCouponDialog_ViewBinding$AjcClosure5(closeState)
          .linkClosureAndJoinPoint(4112), null);
      closeView = null;
      JoinPoint copyPoint = Factory.makeJP(unbindCopyPart, this, copyView, (Object) null);
      Object[] copyState = {this, copyView, null, copyPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new SeeCouponDialog_ViewBinding$AjcClosure7(copyState)
          .linkClosureAndJoinPoint(4112), null);
      copyView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Unbind counterparts of the binding helpers; unbind always passes a null listener to them.
   */
  static final void setOnClickListenerUnbindClose(SeeCouponDialog_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerUnbindCopy(SeeCouponDialog_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable escapes without being declared; the
    // RuntimeException return type only lets callers write throw rethrow(...) to end the catch
    // block.
    throw (T) thrown;
  }
}
