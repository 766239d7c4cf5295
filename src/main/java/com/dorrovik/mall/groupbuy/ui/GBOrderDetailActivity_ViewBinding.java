/*
 * Assigns the order detail activity's view fields from a root view and attaches click handling to
 * six views, then clears all of it in unbind. Each clickable view gets a DebouncingOnClickListener
 * that forwards to target.Onclick. The listener is not set directly: the view, listener and a join
 * point are packed into a closure and handed to AopAspect's around advice, and the closure's run
 * ends in the matching setOnClickListenerBody method. unbind nulls the fields and sends a null
 * listener down the same path. The static initializer must fill the join-point fields before
 * either path runs, and the six saved view fields carry state from the constructor to unbind.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GBOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Static descriptions of the twelve setOnClickListener call sites: 0 to 5 serve the
   * constructor's six bindings in order, and 6 to 11 serve unbind's six clears in the same view
   * order. Each stays null until initJoinPoints runs at class load.
   */
  private static JoinPoint.StaticPart onClickJoinPoint0 = null;
  private static JoinPoint.StaticPart onClickJoinPoint1 = null;
  private static JoinPoint.StaticPart onClickJoinPoint2 = null;
  private static JoinPoint.StaticPart onClickJoinPoint3 = null;
  private static JoinPoint.StaticPart onClickJoinPoint4 = null;
  private static JoinPoint.StaticPart onClickJoinPoint5 = null;
  private static JoinPoint.StaticPart onClickJoinPoint6 = null;
  private static JoinPoint.StaticPart onClickJoinPoint7 = null;
  private static JoinPoint.StaticPart onClickJoinPoint8 = null;
  private static JoinPoint.StaticPart onClickJoinPoint9 = null;
  private static JoinPoint.StaticPart onClickJoinPoint10 = null;
  private static JoinPoint.StaticPart onClickJoinPoint11 = null;

  /**
   * Non-null from construction until unbind, which uses null as the already-unbound marker, so a
   * second unbind call throws IllegalStateException.
   */
  private GBOrderDetailActivity target;

  /**
   * Saved so unbind can still reach the clickable views after the target fields are nulled; the
   * copy and two constraint-layout views have no target field at all, so these are their only
   * references here.
   */
  private View refundViewId;
  private View contactViewId;
  private View merchantViewId;
  private View copyViewId;
  private View constraintlayout1ViewId;
  private View constraintlayoutTopViewId;

  /**
   * Searches the whole window decor view, so every required id must be present somewhere in the
   * activity's inflated content before this runs.
   */
  public GBOrderDetailActivity_ViewBinding(GBOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GBOrderDetailActivity_ViewBinding(final GBOrderDetailActivity target, View source) {
    try {
      this.target = target;

      View view;
      DebouncingOnClickListener listener;
      JoinPoint point;
      // Each lookup fails fast: a missing id or a view of the wrong class makes ButterKnife's
      // Utils throw, with the quoted text naming the field in the message.
      target.iv_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'iv_status_icon'", ImageView.class);
      target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
      target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.detail_recycler_view = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detail_recycler_view'", RecyclerView.class);
      target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceView.class);
      target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
      target.tv_business_time = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tv_business_time'", TextView.class);
      target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
      target.tv_validity_period_value = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_value, "field 'tv_validity_period_value'", TextView.class);
      target.tv_refund_rules_value = Utils.findRequiredViewAsType(source, R.id.tv_refund_rules_value, "field 'tv_refund_rules_value'", TextView.class);
      target.tv_usage_time_value = Utils.findRequiredViewAsType(source, R.id.tv_usage_time_value, "field 'tv_usage_time_value'", TextView.class);
      target.tv_usage_rules_value = Utils.findRequiredViewAsType(source, R.id.tv_usage_rules_value, "field 'tv_usage_rules_value'", TextView.class);
      target.tv_order_sn_value = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_value, "field 'tv_order_sn_value'", TextView.class);
      target.tv_mobile_value = Utils.findRequiredViewAsType(source, R.id.tv_mobile_value, "field 'tv_mobile_value'", TextView.class);
      target.tv_order_time_value = Utils.findRequiredViewAsType(source, R.id.tv_order_time_value, "field 'tv_order_time_value'", TextView.class);
      target.tv_consumption_time_value = Utils.findRequiredViewAsType(source, R.id.tv_consumption_time_value, "field 'tv_consumption_time_value'", TextView.class);
      target.tv_consumption_time = Utils.findRequiredViewAsType(source, R.id.tv_consumption_time, "field 'tv_consumption_time'", TextView.class);
      target.tv_quantity_value = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tv_quantity_value'", TextView.class);
      target.tv_tv_total_price_value = Utils.findRequiredViewAsType(source, R.id.tv_tv_total_price_value, "field 'tv_tv_total_price_value'", TextView.class);
      // tv_refund needs both a field and a click handler, so the raw view is found once, then cast
      // for the field and kept uncast for the listener.
      view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'Onclick'");
      target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
      refundViewId = view;
      // The debouncing base class drops rapid repeat clicks before doClick runs. Every one of the
      // six listeners calls the same Onclick, passing v so the handler receives the clicked view.
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      // click listeners are installed through the tracking aspect's around advice
      point = Factory.makeJP(onClickJoinPoint0, this, view, listener);
      // The state array order (binding, view, listener, point) is what the closure's run casts
      // back by position, so reordering it breaks the cast. The listener is passed to the aspect a
      // second time as its own argument.
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure1(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
      target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
      target.tv_amount_actually_paid_value = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid_value, "field 'tv_amount_actually_paid_value'", PriceView.class);
      target.lin_usage_time = Utils.findRequiredViewAsType(source, R.id.lin_usage_time, "field 'lin_usage_time'", LinearLayout.class);
      target.lin_usage_rules = Utils.findRequiredViewAsType(source, R.id.lin_usage_rules, "field 'lin_usage_rules'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'Onclick'");
      target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
      contactViewId = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      // Same steps as tv_refund, using join point 1 and the closure that reaches
      // setOnClickListenerBody2.
      point = Factory.makeJP(onClickJoinPoint1, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure3(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tv_merchant' and method 'Onclick'");
      target.tv_merchant = Utils.castView(view, R.id.tv_merchant, "field 'tv_merchant'", TextView.class);
      merchantViewId = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      // Same steps again for tv_merchant, with join point 2 and setOnClickListenerBody4.
      point = Factory.makeJP(onClickJoinPoint2, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure5(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      target.constraintlayout6 = Utils.findRequiredViewAsType(source, R.id.constraintlayout6, "field 'constraintlayout6'", ConstraintLayout.class);
      target.constraintlayout_pay_info = Utils.findRequiredViewAsType(source, R.id.constraintlayout_pay_info, "field 'constraintlayout_pay_info'", ConstraintLayout.class);
      target.tv_pay_type_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_value, "field 'tv_pay_type_value'", TextView.class);
      target.tv_rmb_value = Utils.findRequiredViewAsType(source, R.id.tv_rmb_value, "field 'tv_rmb_value'", TextView.class);
      target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
      target.constraintlayout_refund = Utils.findRequiredViewAsType(source, R.id.constraintlayout_refund, "field 'constraintlayout_refund'", ConstraintLayout.class);
      // tv_copy has a click handler but no target field, so findRequiredView is used with no cast
      // and copyViewId is the only place the view is kept.
      view = Utils.findRequiredView(source, R.id.tv_copy, "method 'Onclick'");
      copyViewId = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      point = Factory.makeJP(onClickJoinPoint3, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure7(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      // Like tv_copy, constraintlayout1 only gets a handler and is kept in constraintlayout1ViewId
      // alone.
      view = Utils.findRequiredView(source, R.id.constraintlayout1, "method 'Onclick'");
      constraintlayout1ViewId = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      point = Factory.makeJP(onClickJoinPoint4, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure9(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      // Last binding; uses join point 5 and the closure that reaches setOnClickListenerBody10.
      view = Utils.findRequiredView(source, R.id.constraintlayout_top, "method 'Onclick'");
      constraintlayoutTopViewId = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.Onclick(v);
        }
      };
      point = Factory.makeJP(onClickJoinPoint5, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure11(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // Any throwable from the lookups or the aspect call is rethrown with its original type; the
      // throw keyword only satisfies Java's flow rules, since sneakyThrow itself never returns
      // normally.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void unbind() {
    try {
      // The field is read into a local and nulled before anything else, so a repeated call hits
      // the null check even if a later step throws.
      GBOrderDetailActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Every field the constructor assigned is nulled so the activity keeps no view references
      // after unbinding.
      target.iv_status_icon = null;
      target.tv_status_name = null;
      target.tv_tip = null;
      target.recyclerView = null;
      target.detail_recycler_view = null;
      target.iv_icon = null;
      target.tv_name = null;
      target.tv_time = null;
      target.price = null;
      target.tv_store_name = null;
      target.tv_business_time = null;
      target.tv_location = null;
      target.tv_validity_period_value = null;
      target.tv_refund_rules_value = null;
      target.tv_usage_time_value = null;
      target.tv_usage_rules_value = null;
      target.tv_order_sn_value = null;
      target.tv_mobile_value = null;
      target.tv_order_time_value = null;
      target.tv_consumption_time_value = null;
      target.tv_consumption_time = null;
      target.tv_quantity_value = null;
      target.tv_tv_total_price_value = null;
      target.tv_refund = null;
      target.lin = null;
      target.tv_coupon_name = null;
      target.tv_amount_actually_paid_value = null;
      target.lin_usage_time = null;
      target.lin_usage_rules = null;
      target.tv_contact = null;
      target.tv_merchant = null;
      target.constraintlayout6 = null;
      target.constraintlayout_pay_info = null;
      target.tv_pay_type_value = null;
      target.tv_rmb_value = null;
      target.tv_rmb = null;
      target.constraintlayout_refund = null;

      View view;
      JoinPoint point;
      // Each saved view gets a null listener through the same aspect path, in the constructor's
      // view order with join points 6 to 11; the saved field is nulled right after its own clear.
      view = refundViewId;
      // The (Object) cast picks the single-argument makeJP overload; a bare null would go to the
      // more specific Object[] overload instead.
      point = Factory.makeJP(onClickJoinPoint6, this, view, (Object) null);
      // Here the closure state holds null in the listener slot, so the body method called from run
      // clears the view's click listener.
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure13(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      refundViewId = null;
      view = contactViewId;
      point = Factory.makeJP(onClickJoinPoint7, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure15(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      contactViewId = null;
      view = merchantViewId;
      point = Factory.makeJP(onClickJoinPoint8, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure17(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      merchantViewId = null;
      view = copyViewId;
      point = Factory.makeJP(onClickJoinPoint9, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure19(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      copyViewId = null;
      view = constraintlayout1ViewId;
      point = Factory.makeJP(onClickJoinPoint10, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure21(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      constraintlayout1ViewId = null;
      view = constraintlayoutTopViewId;
      point = Factory.makeJP(onClickJoinPoint11, this, view, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBOrderDetailActivity_ViewBinding$OnClickClosure23(new Object[]{this, view, null, point}).linkClosureAndJoinPoint(4112), null);
      constraintlayoutTopViewId = null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reached from Closure1's run during binding; this is where tv_refund's listener is actually set
   * on the view.
   */
  static final void setOnClickListenerBody0(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure3's run; sets tv_contact's listener.
   */
  static final void setOnClickListenerBody2(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure5's run; sets tv_merchant's listener.
   */
  static final void setOnClickListenerBody4(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure7's run; sets the copy view's listener.
   */
  static final void setOnClickListenerBody6(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure9's run; sets constraintlayout1's listener.
   */
  static final void setOnClickListenerBody8(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure11's run; sets constraintlayout_top's listener.
   */
  static final void setOnClickListenerBody10(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure13's run in unbind with a null listener, clearing the refund view's
   * listener.
   */
  static final void setOnClickListenerBody12(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure15's run in unbind; clears the contact view's listener.
   */
  static final void setOnClickListenerBody14(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure17's run in unbind; clears the merchant view's listener.
   */
  static final void setOnClickListenerBody16(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure19's run in unbind; clears the copy view's listener.
   */
  static final void setOnClickListenerBody18(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure21's run in unbind; clears constraintlayout1's listener.
   */
  static final void setOnClickListenerBody20(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from Closure23's run in unbind; clears constraintlayout_top's listener.
   */
  static final void setOnClickListenerBody22(GBOrderDetailActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static {
    // Runs once when the class loads, so all twelve join-point fields are set before any
    // constructor or unbind can use them.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    // The file name and class given here become the source location attached to every static part
    // this factory makes.
    Factory factory = new Factory("GBOrderDetailActivity_ViewBinding.java", GBOrderDetailActivity_ViewBinding.class);
    // Each part describes a method call to View.setOnClickListener taking one View.OnClickListener
    // named l and returning void. Only the final number differs per site and is recorded as that
    // site's line. The assignments run out of numeric order (10 and 11 come before 2), but each
    // field is set exactly once.
    onClickJoinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 71);
    onClickJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 85);
    onClickJoinPoint10 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 185);
    onClickJoinPoint11 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 187);
    onClickJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 94);
    onClickJoinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 108);
    onClickJoinPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 116);
    onClickJoinPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 124);
    onClickJoinPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 177);
    onClickJoinPoint7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 179);
    onClickJoinPoint8 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 181);
    onClickJoinPoint9 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 183);
  }

  // rethrows any throwable unchecked
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call sites T is inferred as RuntimeException, so no checked exception has to be
    // declared; the cast is erased, so a checked throwable passes through unchanged.
    throw (T) thrown;
  }
}
