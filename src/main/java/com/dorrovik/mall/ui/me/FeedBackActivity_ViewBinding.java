/*
 * Binds FeedBackActivity's grid and text field and wires its submit view's clicks to onclick. Each
 * setOnClickListener call is routed through AopAspect's around advice. The constructor looks up
 * the views and builds a debouncing listener. It then hands the aspect a BindClickClosure holding
 * this binding, the view, the listener and a join point. unbind clears the fields and repeats the
 * routing with UnbindClickClosure and a null listener. The static join-point parts are built once,
 * when the class is initialised.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.MyGridView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart bindClickPoint = null;
  private static JoinPoint.StaticPart unbindClickPoint = null;
  private FeedBackActivity target;

  private View submitView;

  static {
    initJoinPoints();
  }

  /**
   * The unchecked cast lets any Throwable, even a checked one, escape without being declared; the
   * RuntimeException return type only allows the form "throw rethrow(...)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
      throws T {
    throw (T) throwable;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("FeedBackActivity_ViewBinding.java", FeedBackActivity_ViewBinding.class);
    // Both static parts describe a call to View.setOnClickListener and differ only in the final
    // number passed.
    bindClickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 35);
    unbindClickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 53);
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    try {
      this.target = target;

      target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
      target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
      View view;
      view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
      submitView = view;
      // Clicks are forwarded to target.onclick through butterknife's debouncing listener.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onclick(clickedView);
        }
      };
      // The listener is registered through the click-tracking aspect.
      JoinPoint joinPoint = Factory.makeJP(bindClickPoint, this, view, listener);
      // The slot order must match the indices that BindClickClosure.run reads.
      Object[] binding = new Object[]{this, view, listener, joinPoint};
      // The aspect gets the closure, whose run performs the real registration, together with the
      // listener being set.
      AopAspect.aspectOf().setOnClickListenerAround(new BindClickClosure(binding).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Performs the actual registration and is reached only through BindClickClosure.run.
   */
  static final void bindClickListenerBody(FeedBackActivity_ViewBinding binding
      , View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      FeedBackActivity target = this.target;
      // A second unbind call fails here because target was already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.gridView = null;
      target.et_feed = null;

      JoinPoint joinPoint = Factory.makeJP(unbindClickPoint, this, this.submitView, (Object) null);
      Object[] binding = new Object[]{this, this.submitView, null, joinPoint};
      // Passing a null listener removes the submit view's click handler.
      AopAspect.aspectOf().setOnClickListenerAround(new UnbindClickClosure(binding).linkClosureAndJoinPoint(4112), null);
      // Cleared only after the aspect call, because the closure's state needs the view.
      this.submitView = null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static final void unbindClickListenerBody(FeedBackActivity_ViewBinding binding
      , View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }
}
