/*
 * Binds the refund-failed screen's views into TRefundFailedActivity fields and wires three
 * clickable views, routing every setOnClickListener call through AopAspect's around advice. For
 * each clickable view, the constructor builds a DebouncingOnClickListener that forwards to
 * target.onClick. It then makes a JoinPoint from a static part prepared at class load and passes a
 * closure to setOnClickListenerAround. The closure's run calls the matching aroundBody method,
 * which performs the real assignment. unbind nulls the activity fields, then clears the three
 * listeners through the same aspect path with null listeners. It may run only once per binding.
 */
package com.dorrovik.mall.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TRefundFailedActivity_ViewBinding implements Unbinder {
  /**
   * staticPart0 to staticPart2 describe the three listener assignments in the constructor, and
   * staticPart3 to staticPart5 the three clearing calls in unbind.
   */
  private static JoinPoint.StaticPart staticPart0 = null;

  private static JoinPoint.StaticPart staticPart1 = null;

  private static JoinPoint.StaticPart staticPart2 = null;

  private static JoinPoint.StaticPart staticPart3 = null;

  private static JoinPoint.StaticPart staticPart4 = null;

  private static JoinPoint.StaticPart staticPart5 = null;

  private TRefundFailedActivity target;

  /**
   * These three views are kept so unbind can still reach them after the activity fields are
   * nulled. tv_contact has no activity field at all, so contactView is its only reference.
   */
  private View cancelRefundView;

  private View submitView;

  private View contactView;

  static {
    // Runs at class load, so every static part is non-null before any constructor or unbind builds
    // a join point from it.
    initJoinPoints();
  }

  // Join point descriptors for the setOnClickListener calls routed through the tracking aspect.
  private static void initJoinPoints() {
    Factory factory = new Factory("TRefundFailedActivity_ViewBinding.java", TRefundFailedActivity_ViewBinding.class);
    // All six signatures are identical, View.setOnClickListener(OnClickListener) returning void.
    // Only the descriptor object differs, so each call site gets its own static part.
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 45);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 54);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 63);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 89);
    staticPart4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 91);
    staticPart5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 93);
  }

  @UiThread
  public TRefundFailedActivity_ViewBinding(TRefundFailedActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TRefundFailedActivity_ViewBinding(final TRefundFailedActivity target, View source) {
    // The try block sends any Throwable, including one raised by the aspect, through rethrow with
    // its type unchanged.
    try {
      this.target = target;

      View view;
      // Each required lookup fails when the id is absent or the view has the wrong type, and the
      // quoted text names the field in that failure. The layout therefore needs every id bound
      // here.
      target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
      target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
      target.constraintlayout_wait = Utils.findRequiredViewAsType(source, R.id.constraintlayout_wait, "field 'constraintlayout_wait'", ConstraintLayout.class);
      target.constraintlayout_agree = Utils.findRequiredViewAsType(source, R.id.constraintlayout_agree, "field 'constraintlayout_agree'", ConstraintLayout.class);
      target.tv_rejection_of_refund_request = Utils.findRequiredViewAsType(source, R.id.tv_rejection_of_refund_request, "field 'tv_rejection_of_refund_request'", TextView.class);
      target.tv_agree_time = Utils.findRequiredViewAsType(source, R.id.tv_agree_time, "field 'tv_agree_time'", TextView.class);
      // tv_cancel_refund is both a field and a click target, so it is fetched as a plain View
      // first and then cast. The same View object becomes cancelRefundView.
      view = Utils.findRequiredView(source, R.id.tv_cancel_refund, "field 'tv_cancel_refund' and method 'onClick'");
      target.tv_cancel_refund = Utils.castView(view, R.id.tv_cancel_refund, "field 'tv_cancel_refund'", TextView.class);
      cancelRefundView = view;
      // The debouncing base filters repeat clicks before doClick. All three listeners call the
      // same target.onClick and pass the clicked View, which is the only thing telling them apart.
      DebouncingOnClickListener cancelRefundListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // The join point records this binding as caller, the view as target and the listener as
      // argument. The state array repeats binding, view, listener and join point in the order
      // AjcClosure1.run casts them.
      JoinPoint cancelRefundPoint = Factory.makeJP(staticPart0, this, view, cancelRefundListener);
      // The listener is set only if the aspect proceeds into this closure, so the view's click
      // behaviour depends on setOnClickListenerAround.
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure1(new Object[] {this, view, cancelRefundListener, cancelRefundPoint}).linkClosureAndJoinPoint(4112), cancelRefundListener);
      view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
      target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
      submitView = view;
      DebouncingOnClickListener submitListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      JoinPoint submitPoint = Factory.makeJP(staticPart1, this, view, submitListener);
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure3(new Object[] {this, view, submitListener, submitPoint}).linkClosureAndJoinPoint(4112), submitListener);
      target.constraintlayout_refundFaild = Utils.findRequiredViewAsType(source, R.id.constraintlayout_refundFaild, "field 'constraintlayout_refundFaild'", ConstraintLayout.class);
      // tv_contact is bound only for its click method, so no cast or activity field is involved.
      view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
      contactView = view;
      DebouncingOnClickListener contactListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      JoinPoint contactPoint = Factory.makeJP(staticPart2, this, view, contactListener);
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure5(new Object[] {this, view, contactListener, contactPoint}).linkClosureAndJoinPoint(4112), contactListener);
    } catch (Throwable e) {
      // Converts a checked throwable into an unchecked throw without wrapping it.
      throw rethrow(e);
    }
  }

  /**
   * Performs the real assignment of the cancel-refund listener, reached through AjcClosure1 when
   * the aspect proceeds in the constructor.
   */
  static final void setOnClickListener_aroundBody0(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Performs the real assignment of the submit listener, reached through AjcClosure3.
   */
  static final void setOnClickListener_aroundBody2(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Performs the real assignment of the contact listener, reached through AjcClosure5.
   */
  static final void setOnClickListener_aroundBody4(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      TRefundFailedActivity target = this.target;
      // A second unbind fails here, because the line below has already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target before anything else makes any later unbind call fail at the check above.
      this.target = null;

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

      // Listeners are removed through the same aspect path, with null in the listener slot. The
      // aspect therefore sees removals as well as assignments, and aroundBody6 ends up calling
      // setOnClickListener(null).
      JoinPoint cancelRefundPoint = Factory.makeJP(staticPart3, this, cancelRefundView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure7(new Object[] {this, cancelRefundView, null, cancelRefundPoint}).linkClosureAndJoinPoint(4112), null);
      // Each view reference is dropped only after its closure state array has captured it, so the
      // clearing call still reaches the view.
      cancelRefundView = null;
      JoinPoint submitPoint = Factory.makeJP(staticPart4, this, submitView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure9(new Object[] {this, submitView, null, submitPoint}).linkClosureAndJoinPoint(4112), null);
      submitView = null;
      JoinPoint contactPoint = Factory.makeJP(staticPart5, this, contactView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new TRefundFailedActivity_ViewBinding$AjcClosure11(new Object[] {this, contactView, null, contactPoint}).linkClosureAndJoinPoint(4112), null);
      contactView = null;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Clears the cancel-refund listener, reached through AjcClosure7 from unbind.
   */
  static final void setOnClickListener_aroundBody6(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Clears the submit listener, reached through AjcClosure9 from unbind.
   */
  static final void setOnClickListener_aroundBody8(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Clears the contact listener, reached through AjcClosure11 from unbind.
   */
  static final void setOnClickListener_aroundBody10(TRefundFailedActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it cannot fail. The original throwable leaves with
    // its own type, and the RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
