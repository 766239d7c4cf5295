/*
 * Binds a RefundFailedActivity's views into its fields and sends clicks on three views to its
 * onClick, then undoes both in unbind. Each click listener is set or cleared by way of
 * AopAspect.aspectOf().setOnClickListenerAround, using a closure that holds this binding, the
 * view, the listener and a JoinPoint. The static applyOnClickListener1 to applyOnClickListener6
 * methods make the actual setOnClickListener calls. The StaticPart fields are filled once at class
 * load, before any constructor uses them. unbind may succeed only once per instance.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RefundFailedActivity_ViewBinding implements Unbinder {
  /**
   * The six StaticPart fields stay null until initJoinPoints runs from the static initializer. The
   * bind parts are used by the constructor and the unbind parts by unbind.
   */
  private static JoinPoint.StaticPart bindCancelRefundPart = null;

  private static JoinPoint.StaticPart bindSubmitPart = null;

  private static JoinPoint.StaticPart bindContactPart = null;

  private static JoinPoint.StaticPart unbindCancelRefundPart = null;

  private static JoinPoint.StaticPart unbindSubmitPart = null;

  private static JoinPoint.StaticPart unbindContactPart = null;

  /**
   * Set by the constructor and nulled at the start of unbind. A null here is how unbind detects
   * that bindings were already cleared.
   */
  private RefundFailedActivity target;

  /**
   * Kept so unbind can still reach this view to clear its listener after the target's own field is
   * nulled.
   */
  private View viewCancelRefund;

  private View viewSubmit;

  /**
   * tv_contact has no field on the target, so this is the only reference unbind has for clearing
   * its listener.
   */
  private View viewContact;

  static {
    // Must run at class load so that the constructor and unbind never pass a null StaticPart to
    // Factory.makeJP.
    initJoinPoints();
  }

  // Describes each setOnClickListener call site handed to the tracking aspect.
  private static void initJoinPoints() {
    Factory factory = new Factory("RefundFailedActivity_ViewBinding.java", RefundFailedActivity_ViewBinding.class);
    bindCancelRefundPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 45);
    bindSubmitPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 54);
    bindContactPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 63);
    unbindCancelRefundPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 89);
    unbindSubmitPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 91);
    unbindContactPart = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 93);
  }

  /**
   * Uses the window's decor view as the search root, so every bound id must appear somewhere in
   * that window's view tree.
   */
  public RefundFailedActivity_ViewBinding(RefundFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundFailedActivity_ViewBinding(final RefundFailedActivity target, View source) {
    try {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing or has the wrong type. The description
      // string only serves to name the field in that failure.
      target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
      target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
      target.constraintlayout_wait = Utils.findRequiredViewAsType(source, R.id.constraintlayout_wait, "field 'constraintlayout_wait'", ConstraintLayout.class);
      target.constraintlayout_agree = Utils.findRequiredViewAsType(source, R.id.constraintlayout_agree, "field 'constraintlayout_agree'", ConstraintLayout.class);
      target.tv_rejection_of_refund_request = Utils.findRequiredViewAsType(source, R.id.tv_rejection_of_refund_request, "field 'tv_rejection_of_refund_request'", TextView.class);
      target.tv_agree_time = Utils.findRequiredViewAsType(source, R.id.tv_agree_time, "field 'tv_agree_time'", TextView.class);
      // Looked up once as a plain View because the same view fills both the tv_cancel_refund field
      // and the click binding.
      view = Utils.findRequiredView(source, R.id.tv_cancel_refund, "field 'tv_cancel_refund' and method 'onClick'");
      target.tv_cancel_refund = Utils.castView(view, R.id.tv_cancel_refund, "field 'tv_cancel_refund'", TextView.class);
      viewCancelRefund = view;
      // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick. All
      // three listeners forward to the same target.onClick, so that method has to tell the views
      // apart by p0.
      DebouncingOnClickListener cancelRefundListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0) {
          target.onClick(p0);
        }
      };
      // The JoinPoint records this binding as caller, the view as call target and the listener as
      // argument. The state array order matches the parameter list of applyOnClickListener1.
      JoinPoint cancelRefundPoint = Factory.makeJP(bindCancelRefundPart, this, view, cancelRefundListener);
      Object[] cancelRefundState = {this, view, cancelRefundListener, cancelRefundPoint};
      // The listener is not set on the view directly here. It reaches the view through the
      // aspect's around advice and then applyOnClickListener1.
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure1(cancelRefundState)
          .linkClosureAndJoinPoint(4112), cancelRefundListener);
      view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
      target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
      viewSubmit = view;
      DebouncingOnClickListener submitListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint submitPoint = Factory.makeJP(bindSubmitPart, this, view, submitListener);
      Object[] submitState = {this, view, submitListener, submitPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure2(submitState)
          .linkClosureAndJoinPoint(4112), submitListener);
      target.constraintlayout_refundFaild = Utils.findRequiredViewAsType(source, R.id.constraintlayout_refundFaild, "field 'constraintlayout_refundFaild'", ConstraintLayout.class);
      // This view only gets a click binding and no target field, which is why only viewContact
      // holds it.
      view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
      viewContact = view;
      DebouncingOnClickListener contactListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint contactPoint = Factory.makeJP(bindContactPart, this, view, contactListener);
      Object[] contactState = {this, view, contactListener, contactPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure3(contactState)
          .linkClosureAndJoinPoint(4112), contactListener);
    } catch (Throwable thrown) {
      // Passes any Throwable from the binding steps, checked or not, out of the constructor
      // unchanged, without a throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Performs the advised call and is reached only through RefundFailedActivity_ViewBinding$AjcClosure1.run.
   */
  static final void applyOnClickListener1(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * The same call as applyOnClickListener1, for tv_submit; its state comes from submitState.
   */
  static final void applyOnClickListener2(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * The same call for tv_contact, fed by contactState.
   */
  static final void applyOnClickListener3(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      RefundFailedActivity target = this.target;
      // A second unbind fails here, before any field or listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the remaining steps, so if a later step throws, a retried unbind still
      // fails at the null check.
      this.target = null;

      // Drops the activity's view references. tv_contact is absent because it never had a field.
      target.tv_price = null;
      target.tv_submit_time = null;
      target.tv_send_time = null;
      target.constraintlayout_wait = null;
      target.constraintlayout_agree = null;
      target.tv_rejection_of_refund_request = null;
      target.tv_agree_time = null;
      target.tv_cancel_refund = null;
      target.tv_submit = null;
      target.constraintlayout_refundFaild = null;

      // The listener is removed through the same aspect path as binding, with null as the listener
      // argument in both the JoinPoint and the state array.
      JoinPoint cancelRefundPoint = Factory.makeJP(unbindCancelRefundPart, this, viewCancelRefund, (Object) null);
      Object[] cancelRefundState = {this, viewCancelRefund, null, cancelRefundPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure4(cancelRefundState)
          .linkClosureAndJoinPoint(4112), null);
      // Nulled only after the call above, which still needed the view.
      viewCancelRefund = null;
      JoinPoint submitPoint = Factory.makeJP(unbindSubmitPart, this, viewSubmit, (Object) null);
      Object[] submitState = {this, viewSubmit, null, submitPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure5(submitState)
          .linkClosureAndJoinPoint(4112), null);
      viewSubmit = null;
      JoinPoint contactPoint = Factory.makeJP(unbindContactPart, this, viewContact, (Object) null);
      Object[] contactState = {this, viewContact, null, contactPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new RefundFailedActivity_ViewBinding$AjcClosure6(contactState)
          .linkClosureAndJoinPoint(4112), null);
      viewContact = null;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Reached with a null listener from unbind, so it removes the click binding from
   * viewCancelRefund; applyOnClickListener5 and applyOnClickListener6 do the same for viewSubmit
   * and viewContact.
   */
  static final void applyOnClickListener4(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void applyOnClickListener5(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void applyOnClickListener6(RefundFailedActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as is and the
    // method never returns. The RuntimeException return type lets callers write throw
    // rethrowUnchecked(thrown), which ends their control flow.
    throw (T) thrown;
  }
}
