/*
 * Binds EditActivity's edit field, button and start label by id, and attaches a debouncing click
 * listener to the button that forwards to onClick. Both attaching the listener in the constructor
 * and detaching it in unbind go through AopAspect's around advice, using a closure that calls the
 * matching static aroundBody method when run. The button view is kept in view2131361981 between
 * the two, so unbind can remove the listener after the activity fields are cleared.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditActivity_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart staticPart0;
  private static JoinPoint.StaticPart staticPart1;

  private EditActivity target;

  /**
   * Button view kept after binding so unbind can set its listener to null; it is cleared at the
   * end of unbind.
   */
  private View view2131361981;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("EditActivity_ViewBinding.java", EditActivity_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 36);
    staticPart1 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
        "android.view.View$OnClickListener", "l", "", "void"), 56);
  }

  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    try {
      this.target = target;

      View view;
      target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'mEdit'", EditText.class);
      // Looked up once as a plain View and then cast, so the same instance serves the field, the
      // stored reference and the listener registration.
      view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
      target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
      view2131361981 = view;
      // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
      // calling doClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Forwards to the activity's onClick, which calls save only for R.id.btn.
          target.onClick(clicked);
        }
      };
      JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
      // 4112 is the AspectJ closure flag set for this call site
      AopAspect.aspectOf().setOnClickListenerAround(new EditActivity_ViewBinding$AjcClosure1(
          new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      // Bound after the listener is attached, so if tv_start is missing, the button already has
      // its listener when the exception escapes.
      target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Performs the button's registration, reached through EditActivity_ViewBinding$AjcClosure1.run;
   * only view and listener are used.
   */
  static final void setOnClickListener_aroundBody0(EditActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      EditActivity target = this.target;
      // A second unbind throws, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mEdit = null;
      target.mBtn = null;
      target.mTvStart = null;

      View clickView = this.view2131361981;
      // The cast to Object selects the single-argument makeJP overload, so the join point records
      // one null argument rather than a null argument array.
      JoinPoint point = Factory.makeJP(staticPart1, this, clickView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new EditActivity_ViewBinding$AjcClosure3(
          new Object[]{this, clickView, null, point}).linkClosureAndJoinPoint(4112), null);
      // Cleared last, after the listener removal has gone through the closure.
      view2131361981 = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reached through EditActivity_ViewBinding$AjcClosure3.run with a null listener, which removes
   * the button's click listener.
   */
  static final void setOnClickListener_aroundBody2(EditActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
