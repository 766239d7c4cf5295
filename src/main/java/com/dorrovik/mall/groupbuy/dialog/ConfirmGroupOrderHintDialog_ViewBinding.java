/*
 * Connects three clickable views of ConfirmGroupOrderHintDialog (iv_close, tv_1, tv_close) to
 * debounced listeners, and each listener forwards the clicked view to the dialog's onClick. No
 * listener is set directly. Each one goes through AopAspect.setOnClickListenerAround together with
 * a join point and a closure whose run calls the matching aroundBody method, and that method
 * performs the real View.setOnClickListener. The static initializer must fill the six static parts
 * before the constructor or unbind builds a join point from them. unbind repeats the same routing
 * with null listeners, and it may run only once after binding.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmGroupOrderHintDialog_ViewBinding implements Unbinder {
  /**
   * Static parts 0 to 2 describe the three listener attachments made in the constructor, and parts
   * 3 to 5 describe the three clearings made in unbind. Each stays null until initJoinPoints runs
   * at class load.
   */
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;
  private static JoinPoint.StaticPart staticPart2 = null;
  private static JoinPoint.StaticPart staticPart3 = null;
  private static JoinPoint.StaticPart staticPart4 = null;
  private static JoinPoint.StaticPart staticPart5 = null;

  /**
   * The target is non-null from construction until unbind. unbind treats null as the mark that the
   * bindings were already cleared.
   */
  private ConfirmGroupOrderHintDialog target;

  /**
   * These view fields keep each bound view so unbind can clear the listener on that same view
   * without looking it up again. unbind sets each one to null after its listener is cleared.
   */
  private View ivCloseView;

  private View tvOneView;

  private View tvCloseView;

  static {
    // This runs when the class loads, before any constructor or unbind call can pass the static
    // parts to Factory.makeJP.
    initJoinPoints();
  }

  public ConfirmGroupOrderHintDialog_ViewBinding(ConfirmGroupOrderHintDialog target) {
    // This constructor uses the dialog's window decor view as the root for the id lookups, so the
    // dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGroupOrderHintDialog_ViewBinding(final ConfirmGroupOrderHintDialog target, View source) {
    // The whole binding sits in one try block, so any Throwable, checked ones included, leaves
    // through rethrow with its original type.
    try {
      this.target = target;

      // ButterKnife's findRequiredView throws if iv_close is missing from the source tree. The
      // description string is used only in that error message.
      View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      ivCloseView = view;
      // Every bound view shares the same target.onClick, so the dialog must tell the views apart
      // by the View passed to it.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The state array order (binding, view, listener, join point) must match the casts in
      // AjcClosure1.run, or that cast fails at run time.
      JoinPoint joinPoint = Factory.makeJP(staticPart0, this, view, listener);
      Object[] state = {this, view, listener, joinPoint};
      // The closure performs the actual attachment through aroundBody0, and the aspect also
      // receives the listener directly. The 4112 passed to linkClosureAndJoinPoint is used as it
      // stands.
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure1(state)
          .linkClosureAndJoinPoint(4112), listener);
      // The same sequence runs for tv_1, using staticPart1 and AjcClosure3, which calls
      // aroundBody2.
      view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
      tvOneView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      joinPoint = Factory.makeJP(staticPart1, this, view, listener);
      state = new Object[]{this, view, listener, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure3(state)
          .linkClosureAndJoinPoint(4112), listener);
      // The same sequence runs for tv_close, using staticPart2 and AjcClosure5, which calls
      // aroundBody4.
      view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
      tvCloseView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      joinPoint = Factory.makeJP(staticPart2, this, view, listener);
      state = new Object[]{this, view, listener, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure5(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw is never reached. Writing it only satisfies Java's
      // rule that the catch block must end abruptly.
      throw rethrow(thrown);
    }
  }

  /**
   * Each aroundBody method performs one real setOnClickListener. The pairs are closure 1 with body
   * 0, 3 with 2, 5 with 4, 7 with 6, 9 with 8, and 11 with 10.
   */
  static final void setOnClickListener_aroundBody0(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody2(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody4(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody6(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody8(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  static final void setOnClickListener_aroundBody10(ConfirmGroupOrderHintDialog_ViewBinding objectRef, View $receiver, View.OnClickListener listener, JoinPoint joinPoint) {
    $receiver.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      // A second unbind call throws IllegalStateException. Because target is cleared before the
      // views, a failure partway through still counts as already unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

      // Each view goes through the same aspect route as in binding, but with a null listener, so
      // the matching aroundBody sets null and removes the click handler. The field is cleared
      // afterwards.
      View view = ivCloseView;
      JoinPoint joinPoint = Factory.makeJP(staticPart3, this, view, (Object) null);
      Object[] state = {this, view, null, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure7(state)
          .linkClosureAndJoinPoint(4112), null);
      ivCloseView = null;
      // tv_1 is cleared through staticPart4, AjcClosure9 and aroundBody8.
      view = tvOneView;
      joinPoint = Factory.makeJP(staticPart4, this, view, (Object) null);
      state = new Object[]{this, view, null, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure9(state)
          .linkClosureAndJoinPoint(4112), null);
      tvOneView = null;
      // tv_close is cleared through staticPart5, AjcClosure11 and aroundBody10.
      view = tvCloseView;
      joinPoint = Factory.makeJP(staticPart5, this, view, (Object) null);
      state = new Object[]{this, view, null, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure11(state)
          .linkClosureAndJoinPoint(4112), null);
      tvCloseView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static final void initJoinPoints() {
    // Every static part describes a method call to public
    // View.setOnClickListener(View.OnClickListener) returning void. The trailing numbers are
    // passed to makeSJP as they stand.
    Factory factory = new Factory("ConfirmGroupOrderHintDialog_ViewBinding.java", ConfirmGroupOrderHintDialog_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 36);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 44);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 52);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 67);
    staticPart4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 69);
    staticPart5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 71);
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast performs no check. The throwable passes through unchanged, with
    // its own type and stack trace.
    throw (T) thrown;
  }
}
