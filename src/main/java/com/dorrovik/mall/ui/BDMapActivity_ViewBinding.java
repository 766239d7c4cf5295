/*
 * Binds BDMapActivity's map view, its text view and five click targets found under a source view,
 * then clears them all in unbind. Each click target gets a debouncing listener that forwards to
 * target.onclick. Instead of calling setOnClickListener directly, the binding builds a join point
 * from a static descriptor and hands AopAspect a closure whose run ends in one of the static
 * setClickListenerBody methods. unbind takes the same route for each of the five views with a null
 * listener and then drops the saved view. Class initialization fills the ten descriptors before
 * any constructor can use them.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BDMapActivity_ViewBinding implements Unbinder {
  /**
   * Descriptors 0 to 4 serve the constructor's five listener installs and 5 to 9 serve unbind's
   * five removals, both in the order iv_back, iv_refresh, lin_kefu, tv_merchant, tv_rider.
   */
  private static JoinPoint.StaticPart clickPoint0;

  private static JoinPoint.StaticPart clickPoint1;

  private static JoinPoint.StaticPart clickPoint2;

  private static JoinPoint.StaticPart clickPoint3;

  private static JoinPoint.StaticPart clickPoint4;

  private static JoinPoint.StaticPart clickPoint5;

  private static JoinPoint.StaticPart clickPoint6;

  private static JoinPoint.StaticPart clickPoint7;

  private static JoinPoint.StaticPart clickPoint8;

  private static JoinPoint.StaticPart clickPoint9;

  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private BDMapActivity target;

  /**
   * The five click views are kept only so unbind can clear their listeners; each one is nulled
   * right after its listener is cleared.
   */
  private View ivBackView;

  private View ivRefreshView;

  private View linKefuView;

  private View tvMerchantView;

  private View tvRiderView;

  public BDMapActivity_ViewBinding(BDMapActivity target) {
    // Binds against the activity window's decor view, so every required id must be somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BDMapActivity_ViewBinding(final BDMapActivity target, View source) {
    // If an id is missing or has the wrong view type, the Butterknife lookup throws and the catch
    // rethrows it unchanged. Binding then stops part-way, and any fields assigned before the
    // failure stay set.
    try {
      this.target = target;

      target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
      target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

      // Each click listener is installed through the tracking aspect
      View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
      ivBackView = view;
      // Butterknife's debouncing listener ignores further clicks until it re-enables itself, so a
      // fast double tap reaches target.onclick only once.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five views share target.onclick, which receives the clicked view, so the activity
          // has to tell the views apart itself.
          target.onclick(p0);
        }
      };
      // The join point records this binding as the caller, the view as the callee and the listener
      // as the single argument.
      JoinPoint point = Factory.makeJP(clickPoint0, this, view, listener);
      // The state array order must match the casts in AjcClosure1.run: binding, view, listener,
      // join point. The listener only gets installed if the aspect's advice proceeds into the
      // closure.
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure1(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);

      // The view variable is reused for each target, which is why every view is copied to its
      // field before the next lookup.
      view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onclick'");
      ivRefreshView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      };
      point = Factory.makeJP(clickPoint1, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure3(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);

      view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onclick'");
      linKefuView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      };
      point = Factory.makeJP(clickPoint2, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure5(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);

      view = Utils.findRequiredView(source, R.id.tv_merchant, "method 'onclick'");
      tvMerchantView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      };
      point = Factory.makeJP(clickPoint3, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure7(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);

      view = Utils.findRequiredView(source, R.id.tv_rider, "method 'onclick'");
      tvRiderView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      };
      point = Factory.makeJP(clickPoint4, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure9(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable throwable) {
      // rethrow never returns normally; the throw keyword is written only so the compiler accepts
      // that the catch block ends here.
      throw rethrow(throwable);
    }
  }

  @Override
  public void unbind() {
    try {
      BDMapActivity target = this.target;
      // A second unbind, or an unbind after a failed constructor left target unset, fails here
      // before anything else is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared first, so a later exception in the listener removals still leaves this
      // binding marked as unbound.
      this.target = null;

      target.mMapView = null;
      target.tvContent = null;

      View view = ivBackView;
      // Listener removal takes the same aspect route as installation, with a null listener as the
      // argument, so the advice sees removals as well as installs.
      JoinPoint point = Factory.makeJP(clickPoint5, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure11(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      ivBackView = null;

      view = ivRefreshView;
      point = Factory.makeJP(clickPoint6, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure13(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      ivRefreshView = null;

      view = linKefuView;
      point = Factory.makeJP(clickPoint7, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure15(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      linKefuView = null;

      view = tvMerchantView;
      point = Factory.makeJP(clickPoint8, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure17(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      tvMerchantView = null;

      view = tvRiderView;
      point = Factory.makeJP(clickPoint9, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new BDMapActivity_ViewBinding$AjcClosure19(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      tvRiderView = null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Reached through AjcClosure9.run while the constructor runs; this is the real
   * setOnClickListener call for tv_rider.
   */
  static final void setClickListenerBody8(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Join point descriptors for the woven setOnClickListener calls
  static {
    // The Factory's file name and class label every join point made from these descriptors. Each
    // descriptor describes a public call of View.setOnClickListener(View.OnClickListener) that
    // returns void.
    Factory factory = new Factory("BDMapActivity_ViewBinding.java", BDMapActivity_ViewBinding.class);
    clickPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 43);
    clickPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 51);
    clickPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 59);
    clickPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 67);
    clickPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 75);
    clickPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 93);
    clickPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 95);
    clickPoint7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 97);
    clickPoint8 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 99);
    clickPoint9 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 101);
  }

  /**
   * Reached through AjcClosure7.run while the constructor runs; installs tv_merchant's listener.
   */
  static final void setClickListenerBody6(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure5.run while the constructor runs; installs lin_kefu's listener.
   */
  static final void setClickListenerBody4(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure3.run while the constructor runs; installs iv_refresh's listener.
   */
  static final void setClickListenerBody2(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure17.run from unbind, where the listener is null, so it clears
   * tv_merchant's click handler.
   */
  static final void setClickListenerBody16(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure15.run from unbind with a null listener, clearing lin_kefu's click
   * handler.
   */
  static final void setClickListenerBody14(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure13.run from unbind with a null listener, clearing iv_refresh's click
   * handler.
   */
  static final void setClickListenerBody12(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure11.run from unbind with a null listener, clearing iv_back's click
   * handler.
   */
  static final void setClickListenerBody10(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure19.run from unbind with a null listener, clearing tv_rider's click
   * handler.
   */
  static final void setClickListenerBody18(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached through AjcClosure1.run while the constructor runs; installs iv_back's listener.
   */
  static final void setClickListenerBody0(BDMapActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
