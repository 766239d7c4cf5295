/*
 * Connects RechargeActivity's annotated view fields to views found by ID, attaches the pay
 * button's click listener, and undoes both in unbind. Neither path calls setOnClickListener
 * directly: each builds an AspectJ join point and hands a closure to AopAspect's around advice, so
 * the listener changes only when that advice runs the closure. The static join-point parts are
 * built once at class load, before any constructor or unbind reads them. Any throwable from a
 * lookup or from the aspect is rethrown unchanged.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so that unbind can still reach the pay button after the activity's fields are set to
   * null.
   */
  private View btnPayView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    try {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'mTvArrive'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", PriceView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mLayoutBottom'", ConstraintLayout.class);
    View view;
    // The button is fetched untyped first because the same View is also the click-listener target
    // and is stored in btnPayView.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
      DebouncingOnClickListener listener;
      // The debouncing listener drops a click that follows too closely on an earlier one, and
      // forwards the rest to RechargeActivity.onClick.
      listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

      };
      JoinPoint joinPoint = Factory.makeJP(joinPointOnBind, this, view, listener);
      // The listener is set only if the aspect proceeds, which calls BindClickClosure.run and then
      // setOnClickListenerBinding.
      AopAspect.aspectOf().setOnClickListenerAround(new RechargeActivity_ViewBinding$BindClickClosure(new Object[] {this,view, listener, joinPoint }).linkClosureAndJoinPoint(4112), listener);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
    static final void setOnClickListenerBinding(RechargeActivity_ViewBinding source,  View view, View.OnClickListener listener,JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    private static JoinPoint.StaticPart joinPointOnBind;
    private static JoinPoint.StaticPart joinPointOnUnbind;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RechargeActivity_ViewBinding.java", RechargeActivity_ViewBinding.class);
        // Both static parts describe the same View.setOnClickListener call and differ only in
        // their final number.
        joinPointOnBind = factory.makeSJP(
                "method-call",
                factory.makeMethodSig(
                        "1",
                        "setOnClickListener",
                        "android.view.View",
                        "android.view.View$OnClickListener",
                        "l",
                        "",
                        "void"
                ),
                45
        );
        joinPointOnUnbind = factory.makeSJP(
                "method-call",
                factory.makeMethodSig(
                        "1",
                        "setOnClickListener",
                        "android.view.View",
                        "android.view.View$OnClickListener",
                        "l",
                        "",
                        "void"
                ),
                70
        );
    }

    @Override
  public void unbind() {
    try {
    RechargeActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvArrive = null;
    target.mRadioGroup = null;
    target.mEditText = null;
    target.mPriceView = null;
    target.mLayoutBottom = null;
    target.mBtnPay = null;
    target.tv_unit = null;

    View view;
    view = btnPayView;
            JoinPoint joinPoint = Factory.makeJP(joinPointOnUnbind,this,view, (Object) null);
            // Passing a null listener along the same aspect path removes the pay button's
            // listener, which holds a reference to the activity.
            AopAspect.aspectOf().setOnClickListenerAround( new RechargeActivity_ViewBinding$UnbindClickClosure(new Object[]{this, view, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
    btnPayView = null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
    static final void setOnClickListenerUnbinding(RechargeActivity_ViewBinding source, View view, View.OnClickListener listener,JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, callers need no throws
        // clause, and the erased cast throws the original object.
        throw (T) thrown;
    }
}
