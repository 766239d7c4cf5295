/*
 * Binds the forgot-password screen's views into the activity's fields and wires clicks on the
 * area-code layout to the activity's onClick. Setting that listener is not done directly: the
 * constructor builds a join point and an AroundClosure1 holding the call's arguments, then hands
 * both to the tracking aspect. unbind reverses this through AroundClosure3 with a null listener.
 * Any throwable during binding or unbinding is rethrown unwrapped. unbind must follow a successful
 * bind, and calling it a second time throws.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Built once in the static initializer so each bind or unbind reuses the same call-site
   * descriptions.
   */
  private static JoinPoint.StaticPart bindClickStaticPart = null;
  private static JoinPoint.StaticPart unbindClickStaticPart = null;

  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can clear the listener on the same view it was set on.
   */
  private View areaCodeLayoutView;

  static {
    initStaticParts();
  }

  // Join point descriptions for the two setOnClickListener calls routed through the tracking aspect.
  private static void initStaticParts() {
    Factory factory = new Factory("ForgetPasswordActivity_ViewBinding.java",
        ForgetPasswordActivity_ViewBinding.class);
    bindClickStaticPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 43);
    unbindClickStaticPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 67);
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    try {
      this.target = target;

      // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
      // that drops one of these ids fails at bind time rather than later.
      target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etMobile'", EditText.class);
      target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_passd, "field 'etPassword'", EditText.class);
      target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_passd_sure, "field 'etPasswordSure'", EditText.class);
      target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etCode'", EditText.class);
      target.sendCodeView = Utils.findRequiredViewAsType(source, R.id.sendCodeView, "field 'sendCodeView'", SendCodeView.class);
      target.mBtRegister = Utils.findRequiredViewAsType(source, R.id.login, "field 'mBtRegister'", Button.class);
      target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
      target.tv_sub_num = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tv_sub_num'", TextView.class);
      View view;
      // The description string only appears in the error thrown when the area-code layout is
      // missing.
      view = Utils.findRequiredView(source, R.id.areaCodeLayout, "method 'onClick'");
      areaCodeLayoutView = view;
      // The debouncing base class drops repeat clicks that arrive while an earlier one is still
      // being handled, so onClick does not run twice for a double tap.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // The listener is set through the tracking aspect instead of calling setOnClickListener directly.
      JoinPoint point = Factory.makeJP(bindClickStaticPart, this, view, listener);
      // The order here (binding, view, listener, join point) is the order AjcClosure1.run casts
      // back.
      Object[] state = {this, view, listener, point};
      // The aspect receives the closure and the listener. The listener is only set if the aspect
      // runs the closure, which calls bindClickListener.
      AopAspect.aspectOf().setOnClickListenerAround(new ForgetPasswordActivity_ViewBinding$AjcClosure1(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // Passes checked and unchecked throwables through unchanged instead of wrapping them.
      throw rethrow(thrown);
    }
  }

  @Override
  public void unbind() {
    try {
      ForgetPasswordActivity target = this.target;
      // A second unbind, or one after a failed bind, throws here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared first so later calls see the bindings as gone.
      this.target = null;

      target.etMobile = null;
      target.etPassword = null;
      target.etPasswordSure = null;
      target.etCode = null;
      target.sendCodeView = null;
      target.mBtRegister = null;
      target.number = null;
      target.tv_sub_num = null;

      JoinPoint point = Factory.makeJP(unbindClickStaticPart, this, areaCodeLayoutView, (Object) null);
      // The null in the listener slot makes the closure's setOnClickListener call remove the click
      // handler.
      Object[] state = {this, areaCodeLayoutView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new ForgetPasswordActivity_ViewBinding$AjcClosure3(state)
          .linkClosureAndJoinPoint(4112), null);
      // Dropped only after the aspect call, which still needs the view.
      areaCodeLayoutView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Performs the real listener assignment when AjcClosure1 runs. The binding and join point
   * parameters only mirror the closure's state layout.
   */
  static final void bindClickListener(ForgetPasswordActivity_ViewBinding binding ,View view ,View.OnClickListener listener,JoinPoint point) {
    view.setOnClickListener(listener );
  }

  /**
   * Same assignment as bindClickListener, reached through AjcClosure3 with a null listener.
   */
  static final void unbindClickListener(ForgetPasswordActivity_ViewBinding binding ,View view ,View.OnClickListener listener,JoinPoint point) {
    view.setOnClickListener(listener );
  }

  // Rethrows any throwable without wrapping it in a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
