/*
 * Binds UpdatePhoneActivity's views and click handlers, then releases them. Construction fills
 * five view fields on the target. It attaches debounced listeners to the btn and customer-service
 * views that both call target.onClick. Unbind clears those fields and listeners. Each
 * setOnClickListener call is not made directly: it is packed into a closure and handed to
 * AopAspect's around advice, which reaches the matching static setClickListener helper. unbind
 * must follow construction and may run only once.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Static join-point descriptions, one per wrapped setOnClickListener call. initJoinPoints fills
   * them in the static initializer, so they are set before any instance uses them.
   */
  private static JoinPoint.StaticPart btnBindPart = null;

  private static JoinPoint.StaticPart customerServiceBindPart = null;

  private static JoinPoint.StaticPart btnUnbindPart = null;

  private static JoinPoint.StaticPart customerServiceUnbindPart = null;

  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private UpdatePhoneActivity target;

  /**
   * Kept so unbind can clear the listener on the same view it was set on.
   */
  private View btnView;

  private View customerServiceView;

  static {
    initJoinPoints();
  }

  // Describes the setOnClickListener call sites routed through the tracking aspect
  private static void initJoinPoints() {
    Factory factory = new Factory("UpdatePhoneActivity_ViewBinding.java", UpdatePhoneActivity_ViewBinding.class);
    btnBindPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 42);
    customerServiceBindPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 50);
    btnUnbindPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 71);
    customerServiceUnbindPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 73);
  }

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    try {
      this.target = target;

      // Each findRequiredViewAsType throws if the id is missing or the view has the wrong type;
      // the catch below rethrows it.
      target.areaCodeView = Utils.findRequiredViewAsType(source, R.id.areaCodeView, "field 'areaCodeView'", AreaCodeView.class);
      target.sendCodeView = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'sendCodeView'", SendCodeView.class);
      target.et_new_mobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'et_new_mobile'", EditText.class);
      target.et_new_sure = Utils.findRequiredViewAsType(source, R.id.et_new_sure, "field 'et_new_sure'", EditText.class);
      target.tv_old = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tv_old'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
      btnView = view;
      // Debouncing drops quick repeat taps, so a double tap calls target.onClick once.
      DebouncingOnClickListener btnListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      };
      // The join point records this binding as caller, the view as target and the listener as
      // argument, for the aspect to report.
      JoinPoint btnPoint = Factory.makeJP(btnBindPart, this, view, btnListener);
      Object[] btnState = {this, view, btnListener, btnPoint};
      // The listener is actually set only when the advice runs the closure, through
      // setClickListenerBtnBind.
      AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneActivity_ViewBinding$BtnBindClosure(btnState)
          .linkClosureAndJoinPoint(4112), btnListener);
      view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
      customerServiceView = view;
      DebouncingOnClickListener customerServiceListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      };
      JoinPoint customerServicePoint = Factory.makeJP(customerServiceBindPart, this, view, customerServiceListener);
      Object[] customerServiceState = {this, view, customerServiceListener, customerServicePoint};
      AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneActivity_ViewBinding$CustomerServiceBindClosure(customerServiceState)
          .linkClosureAndJoinPoint(4112), customerServiceListener);
    } catch (Throwable thrown) {
      // Surfaces any throwable unchanged, checked ones included, without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Where the btn closure ends up; binding and point go unused, only view and listener matter.
   */
  static final void setClickListenerBtnBind(UpdatePhoneActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setClickListenerCustomerServiceBind(UpdatePhoneActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      UpdatePhoneActivity target = this.target;
      // A second call fails here instead of dereferencing views already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.areaCodeView = null;
      target.sendCodeView = null;
      target.et_new_mobile = null;
      target.et_new_sure = null;
      target.tv_old = null;

      // Passing a null listener through the same aspect path clears the click handler and lets the
      // aspect see the removal.
      JoinPoint btnPoint = Factory.makeJP(btnUnbindPart, this, btnView, (Object) null);
      Object[] btnState = {this, btnView, null, btnPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneActivity_ViewBinding$BtnUnbindClosure(btnState)
          .linkClosureAndJoinPoint(4112), null);
      // Cleared only after the closure is built, since the closure needs the view.
      btnView = null;
      JoinPoint customerServicePoint = Factory.makeJP(customerServiceUnbindPart, this, customerServiceView, (Object) null);
      Object[] customerServiceState = {this, customerServiceView, null, customerServicePoint};
      AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneActivity_ViewBinding$CustomerServiceUnbindClosure(customerServiceState)
          .linkClosureAndJoinPoint(4112), null);
      customerServiceView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void setClickListenerBtnUnbind(UpdatePhoneActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setClickListenerCustomerServiceUnbind(UpdatePhoneActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
