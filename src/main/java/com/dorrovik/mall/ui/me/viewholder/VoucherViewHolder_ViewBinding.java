/*
 * Binds VoucherViewHolder's three text fields and its use button, and routes each
 * setOnClickListener call through the AopAspect tracking aspect. The constructor looks up the
 * views, wraps the holder's onClick in a DebouncingOnClickListener and hands an AroundClosure to
 * setOnClickListenerAround. When the aspect proceeds, AjcClosure1 calls setOnClickListenerBind,
 * which sets the listener. unbind clears the fields and, through the same aspect and AjcClosure3,
 * sets a null listener on the stored button. The static initializer creates both join-point parts
 * before either call can use them.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VoucherViewHolder_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart bindClickJoinPoint;
  private static JoinPoint.StaticPart unbindClickJoinPoint;

  private VoucherViewHolder target;

  /**
   * Kept so unbind can clear the button's listener after the lookup source is gone.
   */
  private View btnToUseView;

  static {
    bindClickJoinPoint = null;
    unbindClickJoinPoint = null;
    initJoinPoints();
  }

  /**
   * Builds the static parts that describe the two setOnClickListener call sites; each join point
   * made later refers to one of them.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("VoucherViewHolder_ViewBinding.java", VoucherViewHolder_ViewBinding.class);
    bindClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 30);
    unbindClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 49);
  }

  public VoucherViewHolder_ViewBinding(final VoucherViewHolder target, View source) {
    try {
      this.target = target;

      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'mTvVoucherName'", TextView.class);
      target.mTvValidUntil = Utils.findRequiredViewAsType(source, R.id.tv_valid_until, "field 'mTvValidUntil'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.btn_to_use, "method 'onClick'");
      btnToUseView = view;
      // The debouncing wrapper drops taps that follow too closely and forwards the others to the
      // holder's onClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The listener is set through the tracking aspect
      JoinPoint joinPoint = Factory.makeJP(bindClickJoinPoint, this, view, listener);
      // The state order (binding, view, listener, join point) must match the casts in
      // AjcClosure1.run.
      AopAspect.aspectOf().setOnClickListenerAround(new VoucherViewHolder_ViewBinding$AjcClosure1(new Object[] {this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable t) {
      // Any failure, including one thrown inside the aspect, leaves with its original type rather
      // than wrapped.
      throw rethrow(t);
    }
  }

  @Override
  public void unbind() {
    try {
      VoucherViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvName = null;
      target.mTvVoucherName = null;
      target.mTvValidUntil = null;

      JoinPoint joinPoint = Factory.makeJP(unbindClickJoinPoint, this, btnToUseView, (View.OnClickListener) null);
      // Setting a null listener removes the debouncing wrapper, so the button no longer refers to
      // the holder.
      AopAspect.aspectOf().setOnClickListenerAround(new VoucherViewHolder_ViewBinding$AjcClosure3(new Object[] {this, btnToUseView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
      btnToUseView = null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
          throws T {
    // The unchecked cast lets a checked Throwable leave a method that declares none; the return
    // type lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }

  /**
   * Reached from AjcClosure1.run when the aspect proceeds; the binding and join point arguments go
   * unused here.
   */
  static final void setOnClickListenerBind(VoucherViewHolder_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerUnbind(VoucherViewHolder_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }
}
