/*
 * Connects the views with ids iv_close, tv_1, tv_2 and iv_select inside a WordNoticeDialog to the
 * dialog's onClick, and detaches them again in unbind. Binding looks each view up under a root
 * view, wraps onClick in a DebouncingOnClickListener, and hands the setOnClickListener call to
 * AopAspect.setOnClickListenerAround as an AroundClosure plus a JoinPoint built from one of eight
 * static join point descriptions. The closure's run unpacks its state array and calls a static
 * aroundBody method, which makes the actual setOnClickListener call. unbind takes the same route
 * with a null listener for each stored view and then drops the view references. The static
 * initializer fills the join point fields through initJoinPoints before any constructor or unbind
 * can read them.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the bound dialog and its four views so unbind can reach them later; the target field
 * doubles as the flag that says whether bindings are still active.
 */
public class WordNoticeDialog_ViewBinding implements Unbinder {
  /**
   * Static descriptions for the four listener calls made while binding; the fields suffixed 4 to 7
   * describe the four calls made in unbind, in the same view order.
   */
  private static JoinPoint.StaticPart setOnClickListenerPointcut = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut1 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut2 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut3 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut4 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut5 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut6 = null;

  private static JoinPoint.StaticPart setOnClickListenerPointcut7 = null;

  /**
   * Non-null only between construction and the first unbind call.
   */
  private WordNoticeDialog target;

  /**
   * Each view field is kept only so unbind can remove its listener, and is set to null right after
   * that.
   */
  private View ivCloseView;

  private View tv1View;

  private View tv2View;

  private View ivSelectView;

  static {
    // Runs once when the class loads, so the pointcut fields are set before the constructor or
    // unbind passes them to Factory.makeJP.
    initJoinPoints();
  }

  public WordNoticeDialog_ViewBinding(WordNoticeDialog target) {
    // Looks the views up under the target's window decor view, so the dialog's content must
    // already be in that hierarchy, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  // Every listener change is routed through the tracking aspect.
  public WordNoticeDialog_ViewBinding(final WordNoticeDialog target, View source) {
    // Any Throwable thrown while binding, checked or not, leaves the constructor unchanged through
    // rethrow.
    try {
      this.target = target;

      View view;
      DebouncingOnClickListener listener;
      JoinPoint joinPoint;
      // If source holds no view with this id, findRequiredView throws instead of returning null,
      // and the string names this binding in the failure message.
      view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      ivCloseView = view;
      // One listener per view, but each forwards to the same target.onClick with the clicked view
      // as the argument.
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The join point records this binding as the caller, the view as the call target and the
      // listener as the call argument.
      joinPoint = Factory.makeJP(setOnClickListenerPointcut, this, view, listener);
      // The state array order (binding, view, listener, join point) must match the casts in run
      // below; the listener is also passed to the aspect on its own.
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, listener, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          // This call path is the only place where the listener reaches the view, so the view gets
          // it only if the aspect invokes the closure's run.
          setOnClickListener_aroundBody0((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), listener);
      // Same steps for tv_1, using the second pointcut field and aroundBody2.
      view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
      tv1View = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      joinPoint = Factory.makeJP(setOnClickListenerPointcut1, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, listener, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody2((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), listener);
      // Same steps for tv_2, using the third pointcut field and aroundBody4.
      view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
      tv2View = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      joinPoint = Factory.makeJP(setOnClickListenerPointcut2, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, listener, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody4((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), listener);
      // Same steps for iv_select, using the fourth pointcut field and aroundBody6.
      view = Utils.findRequiredView(source, R.id.iv_select, "method 'onClick'");
      ivSelectView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      joinPoint = Factory.makeJP(setOnClickListenerPointcut3, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, listener, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody6((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable undeclared) {
      // Declared to return a RuntimeException only so this can be written as a throw; rethrow
      // itself always throws.
      throw rethrow(undeclared);
    }
  }

  /**
   * Body run by the first binding closure; the bind and joinPoint parameters are there only so the
   * closure can pass its whole state in one call.
   */
  static final void setOnClickListener_aroundBody0(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the tv_1 binding closure.
   */
  static final void setOnClickListener_aroundBody2(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the tv_2 binding closure.
   */
  static final void setOnClickListener_aroundBody4(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the iv_select binding closure.
   */
  static final void setOnClickListener_aroundBody6(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      // Because target is cleared before any view is touched, a second unbind fails here rather
      // than clearing listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

      View view = ivCloseView;
      // The null argument makes this join point describe a call that removes the listener.
      JoinPoint joinPoint = Factory.makeJP(setOnClickListenerPointcut4, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, null, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          // Setting a null listener drops the DebouncingOnClickListener, which captured target, so
          // the view no longer keeps the dialog reachable.
          setOnClickListener_aroundBody8((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), null);

      // The reference is dropped after the closure is built, so the closure still holds the view
      // even if the aspect runs it later.
      ivCloseView = null;

      // Same removal for tv_1 through the pointcut field suffixed 5 and aroundBody10.
      view = tv1View;
      joinPoint = Factory.makeJP(setOnClickListenerPointcut5, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, null, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody10((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), null);

      tv1View = null;

      // Same removal for tv_2 through the pointcut field suffixed 6 and aroundBody12.
      view = tv2View;
      joinPoint = Factory.makeJP(setOnClickListenerPointcut6, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, null, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody12((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), null);

      tv2View = null;

      // Same removal for iv_select through the pointcut field suffixed 7 and aroundBody14.
      view = ivSelectView;
      joinPoint = Factory.makeJP(setOnClickListenerPointcut7, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new AroundClosure(new Object[]{this, view, null, joinPoint}) {
        @Override
        public Object run(Object[] args) {
          Object[] state = getState();
          setOnClickListener_aroundBody14((WordNoticeDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
        }
      }.linkClosureAndJoinPoint(4112), null);

      ivSelectView = null;
    } catch (Throwable undeclared) {
      // Errors thrown while clearing leave target already null, so calling unbind again throws the
      // IllegalStateException instead of retrying.
      throw rethrow(undeclared);
    }
  }

  /**
   * Body for the iv_close removal closure; the listener passed in is null.
   */
  static final void setOnClickListener_aroundBody8(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the tv_1 removal closure.
   */
  static final void setOnClickListener_aroundBody10(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the tv_2 removal closure.
   */
  static final void setOnClickListener_aroundBody12(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Body for the iv_select removal closure.
   */
  static final void setOnClickListener_aroundBody14(WordNoticeDialog_ViewBinding bind, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Builds eight static join points that share one setOnClickListener method signature on View
   * with a single OnClickListener parameter named l and a void return; they differ only in the
   * last number passed to makeSJP.
   */
  private static void initJoinPoints() {
    // The factory ties every join point to this source file name and this class.
    Factory factory = new Factory("WordNoticeDialog_ViewBinding.java", WordNoticeDialog_ViewBinding.class);
    // Describes a method-call join point; the three bind-time fields that follow use the same
    // signature.
    setOnClickListenerPointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 37);
    setOnClickListenerPointcut1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 45);
    setOnClickListenerPointcut2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 53);
    setOnClickListenerPointcut3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 61);
    // From here on, the fields describe the four listener-removal calls made by unbind.
    setOnClickListenerPointcut4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 76);
    setOnClickListenerPointcut5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 78);
    setOnClickListenerPointcut6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 80);
    setOnClickListenerPointcut7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 82);
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes this unchecked cast a no-op, so even a checked throwable escapes undeclared.
    // The RuntimeException return type lets callers write "throw rethrow(...)", but the method
    // never returns normally.
    throw (T) thrown;
  }
}
