/*
 * Connects CancellationActivity's fields to views under a source view and routes clicks on three
 * views to its onClick, with each setOnClickListener call passed through AopAspect's around
 * advice. For each clickable view it builds a DebouncingOnClickListener, a join point from a
 * static part set up when the class loads, and a closure holding binding, view, listener and join
 * point; the advice receives the closure and the listener. unbind nulls the activity's fields,
 * then clears each stored view's listener the same way with null before dropping the view.
 * Throwables raised along the way leave unwrapped through rethrow.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancellationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private CancellationActivity target;

  /**
   * Each clickable view is kept with two static parts: one for the call made while binding, one
   * for the clearing call in unbind.
   */
  private View agreementView;
    private static JoinPoint.StaticPart agreementViewjoinPointStaticPart;
    private static JoinPoint.StaticPart agreementViewUnbindjoinPointStaticPart;

  private View btnView;
    private static JoinPoint.StaticPart btnViewjoinPointStaticPart;
    private static JoinPoint.StaticPart btnViewUnbindjoinPointStaticPart;

  private View protocolView;
    private static JoinPoint.StaticPart protocolViewjoinPointStaticPart;
    private static JoinPoint.StaticPart protocolViewUnbindjoinPointStaticPart;

    static {
        // Runs once at class load, so every static part is set before any constructor or unbind
        // builds a join point from it.
        CancellationActivity_ViewBinding.initJoinPoints();
    }

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Views are looked up under the window's decor view, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
        super();
        try {
            this.target = target;
            // findRequiredView throws when an id is absent and the cast variants when the type
            // differs, so a layout mismatch fails at bind time.
            target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
            View agreementView = Utils.findRequiredView(source, R.id.lin_agreement, "field 'lin_agreement' and method 'onClick'");
            target.lin_agreement = Utils.castView(agreementView, R.id.lin_agreement, "field 'lin_agreement'", LinearLayout.class);
            // The local of the same name shadows the field, hence the this. qualifier.
            this.agreementView = agreementView;
            // Debouncing drops rapid repeat taps; all three listeners forward to the same
            // target.onClick, which switches on the view id.
            DebouncingOnClickListener agreementListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            // setOnClickListener goes through AopAspect's around advice
            JoinPoint agreementJoinPoint = Factory.makeJP(agreementViewjoinPointStaticPart, this, agreementView, agreementListener);
            // The closure's state order must match what AjcClosure1.run reads. The listener is
            // attached only when the advice runs the closure, which calls
            // setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure1(
                    new Object[]{this, agreementView, agreementListener, agreementJoinPoint})
                    .linkClosureAndJoinPoint(4112), agreementListener);
            // iv_box and et_reason get no click handler, so they are only looked up and cast.
            target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
            target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
            // The submit button and protocol link have no activity field; only this binding keeps
            // them, for unbind.
            View view_brnt= Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
            btnView = view_brnt;
            DebouncingOnClickListener btnListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            JoinPoint btnJoinPoint = Factory.makeJP(btnViewjoinPointStaticPart, this, view_brnt, btnListener);
            // Same pattern, with AjcClosure3 leading to setOnClickListener_aroundBody2.
            AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure3(
                    new Object[]{this, view_brnt, btnListener, btnJoinPoint})
                    .linkClosureAndJoinPoint(4112), btnListener);
            View view_protocol = Utils.findRequiredView(source, R.id.tv_protocol_agree_cancellation, "method 'onClick'");
            protocolView =view_protocol;
            DebouncingOnClickListener protocolListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            JoinPoint protocolJoinPoint = Factory.makeJP(protocolViewjoinPointStaticPart, this, view_protocol, protocolListener);
            // AjcClosure5 and setOnClickListener_aroundBody4 handle the protocol link.
            AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure5(
                    new Object[]{this, view_protocol, protocolListener, protocolJoinPoint})
                    .linkClosureAndJoinPoint(4112), protocolListener);
        } catch (Throwable throwable) {
            // Any failure, including a missing view, leaves the constructor unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Each aroundBody method is the plain call a closure's run reaches; the binding and join point
     * parameters are not read.
     */
    static final void setOnClickListener_aroundBody0(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

  @Override
  @CallSuper
  public void unbind() {
      try {
          CancellationActivity target = this.target;
          // target is checked and nulled before any field is cleared, so a second unbind throws
          // without touching the activity.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;
          target.recyclerView = null;
          target.lin_agreement = null;
          target.iv_box = null;
          target.et_reason = null;
          // Listeners are cleared in the bind order with a null listener and the unbind static
          // parts, and each view reference is dropped right after its call.
          JoinPoint agreementJoinPoint = Factory.makeJP(agreementViewUnbindjoinPointStaticPart, this,
                  agreementView, (Object) null);
          // AjcClosure7, 9 and 11 pair with setOnClickListener_aroundBody6, 8 and 10 for the
          // agreement row, submit button and protocol link.
          AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure7(
                  new Object[]{this, agreementView, null, agreementJoinPoint}).linkClosureAndJoinPoint(4112), null);
          agreementView = null;
          JoinPoint btnJoinPoint = Factory.makeJP(btnViewUnbindjoinPointStaticPart, this,
                  btnView, (Object) null);
          AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure9(
                  new Object[]{this, btnView, null, btnJoinPoint}).linkClosureAndJoinPoint(4112), null);
          btnView = null;
          JoinPoint protocolJoinPoint = Factory.makeJP(protocolViewUnbindjoinPointStaticPart, this,
                  protocolView, (Object) null);
          AopAspect.aspectOf().setOnClickListenerAround(new CancellationActivity_ViewBinding$AjcClosure11(
                  new Object[]{this, protocolView, null, protocolJoinPoint}).linkClosureAndJoinPoint(4112), null);
          protocolView = null;
      } catch (Throwable throwable) {
          throw rethrow(throwable);
      }
  }

    /**
     * The same plain call as at bind time, reached from the unbind closures with a null listener.
     */
    static final void setOnClickListener_aroundBody6(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody8(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody10(CancellationActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * All six static parts describe the same View.setOnClickListener(View.OnClickListener) call
     * and differ only in the trailing int; bind and unbind sets are kept apart so each call site
     * has its own description.
     */
    private static void initJoinPoints() {
        Factory factory=new Factory("CancellationActivity_ViewBinding.java",CancellationActivity_ViewBinding.class);
        agreementViewjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),41);
        btnViewjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),51);
        protocolViewjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),59);
        agreementViewUnbindjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),79);
        btnViewUnbindjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),81);
        protocolViewUnbindjoinPointStaticPart=factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),83);
    }

    // Rethrows any throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
