/*
 * Looks up the views of a DBSubscriberDetailActivity by resource id under a root view, stores them
 * in the activity's fields, and attaches a debouncing click listener to seven of them that
 * forwards every click to the activity's Onclick. Each setOnClickListener call, for attaching and
 * for detaching, goes to AopAspect's setOnClickListenerAround with a join point built from a
 * descriptor that the static initializer prepares. The descriptors must therefore exist before any
 * instance runs. The constructor does all the binding at once, and unbind later nulls each field
 * it set and hands null listeners to the same seven views. An instance can be unbound only once.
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

/**
 * Holds one activity's bindings from construction until unbind. The target field also serves as
 * the bound-or-cleared marker, and the seven click view fields let unbind reach the views it must
 * detach, including tv_copy and constraintlayout_shop, which the activity has no fields for.
 */
public class DBSubscriberDetailActivity_ViewBinding implements Unbinder {

   /**
    * Join point descriptors for the fourteen listener calls. staticPart0 to staticPart6 serve the
    * constructor and staticPart7 to staticPart13 serve unbind. All stay null until the static
    * initializer fills them.
    */
   private static JoinPoint.StaticPart staticPart0 = null;
   private static JoinPoint.StaticPart staticPart1 = null;
   private static JoinPoint.StaticPart staticPart10 = null;
   private static JoinPoint.StaticPart staticPart11 = null;
   private static JoinPoint.StaticPart staticPart12 = null;
   private static JoinPoint.StaticPart staticPart13 = null;
   private static JoinPoint.StaticPart staticPart2 = null;
   private static JoinPoint.StaticPart staticPart3 = null;
   private static JoinPoint.StaticPart staticPart4 = null;
   private static JoinPoint.StaticPart staticPart5 = null;
   private static JoinPoint.StaticPart staticPart6 = null;
   private static JoinPoint.StaticPart staticPart7 = null;
   private static JoinPoint.StaticPart staticPart8 = null;
   private static JoinPoint.StaticPart staticPart9 = null;

   /**
    * The activity receiving the bindings; it is set first in the constructor and set to null by
    * unbind, whose null check makes a second unbind fail.
    */
   private DBSubscriberDetailActivity target;

   /**
    * Each of the seven click view fields keeps a view that got a listener in the constructor, so
    * unbind can detach it through the aspect; unbind clears each field right after its detach
    * call.
    */
   private View storeNameClickView;

   private View cancelOrderClickView;

   private View merchantClickView;

   private View contactClickView;

   private View refundTypeClickView;

   private View copyClickView;

   private View shopClickView;

   static {
      // Runs once when the class loads, so the staticPart fields are filled before any constructor
      // or unbind passes them to Factory.makeJP.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      // One Factory, given the source file name and this class, makes all fourteen descriptors.
      // Every one describes the same public call View.setOnClickListener(View.OnClickListener l)
      // returning void, and they differ only in the final int argument.
      Factory factory = new Factory("DBSubscriberDetailActivity_ViewBinding.java",
            DBSubscriberDetailActivity_ViewBinding.class);
      // staticPart0 is the one used for the tv_store_name attach; the assignments run in numeric
      // name order, not in the order the fields are declared.
      staticPart0 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 60);
      staticPart1 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 78);
      staticPart10 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 198);
      staticPart11 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 200);
      staticPart12 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 202);
      staticPart13 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 204);
      staticPart2 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 92);
      staticPart3 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 101);
      staticPart4 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 121);
      staticPart5 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 129);
      staticPart6 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 137);
      // The unbind-side descriptors are built exactly like the constructor's, so the advice sees
      // attaching and detaching as the same kind of call.
      staticPart7 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 192);
      staticPart8 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 194);
      staticPart9 = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 196);
   }

   /**
    * Uses the window's decor view as the root, so the activity's content view must already be set;
    * otherwise the required lookups find nothing and throw.
    */
   public DBSubscriberDetailActivity_ViewBinding(DBSubscriberDetailActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Binds in one fixed pass. Plain fields are looked up in turn, and at each clickable view the
    * view is cast into its field, kept, given a listener and passed to the aspect before the
    * lookups go on. A failure partway leaves the earlier fields and listeners in place.
    */
   public DBSubscriberDetailActivity_ViewBinding(DBSubscriberDetailActivity target, View source) {
      // Anything thrown inside, such as the IllegalStateException from a missing view or a wrong
      // type, leaves through the catch unchanged.
      try {
         this.target = target;
         View view;
         DebouncingOnClickListener listener;
         JoinPoint point;
         // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is
         // absent under source, using the quoted description in its message, and it also checks
         // the view against the given class.
         target.iv_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'iv_status_icon'", ImageView.class);
         target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
         target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
         target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
         target.detail_recycler_view = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detail_recycler_view'", RecyclerView.class);
         target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
         target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
         target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
         // price is bound as a PriceView, so the view at R.id.price in the layout must be that
         // class or the lookup throws.
         target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceView.class);
         // A view that is both a field and a click source is fetched once untyped. The same
         // instance can then be cast for the field and also kept for the listener, and the
         // description names both uses for the error message.
         view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name' and method 'Onclick'");
         target.tv_store_name = Utils.castView(view, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
         // Kept because unbind nulls the activity's tv_store_name before it detaches listeners, so
         // it reads this copy instead.
         this.storeNameClickView = view;
         // Butter Knife's DebouncingOnClickListener drops a click that arrives before the
         // re-enable task posted to the main thread by the last accepted click has run; accepted
         // clicks go to doClick.
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               // All seven listeners call the same Onclick with the clicked view, so the activity
               // can tell the sources apart only from the view it is given.
               target.Onclick(v);
            }
         };
         // The join point records this binding as the caller, the view as the call's target and
         // the listener as its single argument, matching the signature in staticPart0.
         point = Factory.makeJP(staticPart0, this, view, listener);
         // The listener is attached only by way of this call, with no direct setOnClickListener
         // here. The closure carries this, the view, the listener and the join point to the around
         // advice, which also receives the listener directly as its second argument.
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure1(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         target.tv_validity_period_value = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_value, "field 'tv_validity_period_value'", TextView.class);
         target.tv_refund_rules_value = Utils.findRequiredViewAsType(source, R.id.tv_refund_rules_value, "field 'tv_refund_rules_value'", TextView.class);
         target.tv_usage_time_value = Utils.findRequiredViewAsType(source, R.id.tv_usage_time_value, "field 'tv_usage_time_value'", TextView.class);
         target.tv_usage_rules_value = Utils.findRequiredViewAsType(source, R.id.tv_usage_rules_value, "field 'tv_usage_rules_value'", TextView.class);
         target.tv_order_sn_value = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_value, "field 'tv_order_sn_value'", TextView.class);
         target.tv_mobile_value = Utils.findRequiredViewAsType(source, R.id.tv_mobile_value, "field 'tv_mobile_value'", TextView.class);
         target.tv_order_time_value = Utils.findRequiredViewAsType(source, R.id.tv_order_time_value, "field 'tv_order_time_value'", TextView.class);
         target.tv_quantity_value = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tv_quantity_value'", TextView.class);
         // Unlike the other value fields in this group, tv_total_price_value is a PriceView, and
         // the layout must hold one at that id.
         target.tv_total_price_value = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tv_total_price_value'", PriceView.class);
         view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancel_order' and method 'Onclick'");
         target.cancel_order = Utils.castView(view, R.id.cancel_order, "field 'cancel_order'", TextView.class);
         this.cancelOrderClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         // Same sequence as for tv_store_name; each clickable view gets its own descriptor and
         // closure, staticPart0 to staticPart6 in step order.
         point = Factory.makeJP(staticPart1, this, view, listener);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure3(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         target.lin_address = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'lin_address'", LinearLayout.class);
         target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
         target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
         target.tv_drop_in_address_value = Utils.findRequiredViewAsType(source, R.id.tv_drop_in_address_value, "field 'tv_drop_in_address_value'", TextView.class);
         target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
         view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tv_merchant' and method 'Onclick'");
         target.tv_merchant = Utils.castView(view, R.id.tv_merchant, "field 'tv_merchant'", TextView.class);
         this.merchantClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         point = Factory.makeJP(staticPart2, this, view, listener);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure5(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'Onclick'");
         target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
         this.contactClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         point = Factory.makeJP(staticPart3, this, view, listener);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure7(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
         target.lin_refund_rules = Utils.findRequiredViewAsType(source, R.id.lin_refund_rules, "field 'lin_refund_rules'", LinearLayout.class);
         target.lin_usage_time = Utils.findRequiredViewAsType(source, R.id.lin_usage_time, "field 'lin_usage_time'", LinearLayout.class);
         target.lin_usage_rules = Utils.findRequiredViewAsType(source, R.id.lin_usage_rules, "field 'lin_usage_rules'", LinearLayout.class);
         target.constraintlayout_pay_info = Utils.findRequiredViewAsType(source, R.id.constraintlayout_pay_info, "field 'constraintlayout_pay_info'", ConstraintLayout.class);
         target.tv_pay_type_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_value, "field 'tv_pay_type_value'", TextView.class);
         target.tv_amount_actually_paid_value = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid_value, "field 'tv_amount_actually_paid_value'", TextView.class);
         target.tv_amount_actually_paid = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid, "field 'tv_amount_actually_paid'", TextView.class);
         target.constraintlayout_refund = Utils.findRequiredViewAsType(source, R.id.constraintlayout_refund, "field 'constraintlayout_refund'", ConstraintLayout.class);
         target.tv_refund_value_rmb = Utils.findRequiredViewAsType(source, R.id.tv_refund_value_rmb, "field 'tv_refund_value_rmb'", TextView.class);
         target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
         view = Utils.findRequiredView(source, R.id.tv_refund_type, "field 'tv_refund_type' and method 'Onclick'");
         target.tv_refund_type = Utils.castView(view, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
         this.refundTypeClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         point = Factory.makeJP(staticPart4, this, view, listener);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure9(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         // tv_copy has no field in the activity and is looked up only for its click, so
         // copyClickView is the only reference kept and the description mentions just the method.
         view = Utils.findRequiredView(source, R.id.tv_copy, "method 'Onclick'");
         this.copyClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         point = Factory.makeJP(staticPart5, this, view, listener);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure11(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
         // constraintlayout_shop is the same case: a required lookup, even though only its click
         // is bound.
         view = Utils.findRequiredView(source, R.id.constraintlayout_shop, "method 'Onclick'");
         this.shopClickView = view;
         listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.Onclick(v);
            }
         };
         point = Factory.makeJP(staticPart6, this, view, listener);
         // The last attach; once it returns, all seven click views are stored and the constructor
         // completes.
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure13(new Object[] { this, view, listener, point }).linkClosureAndJoinPoint(4112), listener);
      } catch (Throwable thrown) {
         // rethrow never returns, so this throw keyword only satisfies Java's flow rules; the
         // original throwable is what propagates, checked or not.
         throw rethrow(thrown);
      }
   }

   // Bodies of the setOnClickListener calls, run by the aspect through the closures.
   static final void setOnClickListenerBody0(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      // Each body makes the plain platform call on its view argument, and the binding and join
      // point parameters go unused.
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody2(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody4(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody6(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody8(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody10(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody12(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   /**
    * Clears the bindings once. A second call finds target null and throws.
    */
   @Override
   public void unbind() {
      try {
         DBSubscriberDetailActivity target = this.target;
         // A null target means unbind already ran, so this throws IllegalStateException before
         // touching any field or view.
         if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         }
         // Cleared before any other field, so if a later step throws, a retry reports the bindings
         // as already cleared instead of running again.
         this.target = null;
         // Nulls each view field the constructor set, in the same order, so the activity holds no
         // view references afterwards; a new bound field needs a line in both places.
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
         target.tv_validity_period_value = null;
         target.tv_refund_rules_value = null;
         target.tv_usage_time_value = null;
         target.tv_usage_rules_value = null;
         target.tv_order_sn_value = null;
         target.tv_mobile_value = null;
         target.tv_order_time_value = null;
         target.tv_quantity_value = null;
         target.tv_total_price_value = null;
         target.cancel_order = null;
         target.lin_address = null;
         target.lin = null;
         target.tv_coupon_name = null;
         target.tv_drop_in_address_value = null;
         target.constraintlayout = null;
         target.tv_merchant = null;
         target.tv_contact = null;
         target.tv_mobile = null;
         target.lin_refund_rules = null;
         target.lin_usage_time = null;
         target.lin_usage_rules = null;
         target.constraintlayout_pay_info = null;
         target.tv_pay_type_value = null;
         target.tv_amount_actually_paid_value = null;
         target.tv_amount_actually_paid = null;
         target.constraintlayout_refund = null;
         target.tv_refund_value_rmb = null;
         target.tv_price = null;
         target.tv_refund_type = null;
         // Detaching reads the kept view and not the activity's field, which was nulled above; for
         // tv_copy and constraintlayout_shop these kept views are the only references.
         View view = this.storeNameClickView;
         // The join point carries a null argument and uses staticPart7, not the constructor's
         // staticPart0, for the same store-name view.
         JoinPoint point = Factory.makeJP(staticPart7, this, view, (Object) null);
         // As in the constructor, there is no direct call. The closure and the advice both receive
         // null where the constructor passed the listener.
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure15(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         // Nulled after its detach call, so the binding lets go of the view only once its listener
         // has been handled.
         this.storeNameClickView = null;
         view = this.cancelOrderClickView;
         point = Factory.makeJP(staticPart8, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure17(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         this.cancelOrderClickView = null;
         view = this.merchantClickView;
         point = Factory.makeJP(staticPart9, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure19(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         this.merchantClickView = null;
         view = this.contactClickView;
         point = Factory.makeJP(staticPart10, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure21(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         this.contactClickView = null;
         view = this.refundTypeClickView;
         point = Factory.makeJP(staticPart11, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure23(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         this.refundTypeClickView = null;
         view = this.copyClickView;
         point = Factory.makeJP(staticPart12, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure25(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         this.copyClickView = null;
         view = this.shopClickView;
         point = Factory.makeJP(staticPart13, this, view, (Object) null);
         AopAspect.aspectOf().setOnClickListenerAround(new DBSubscriberDetailActivity_ViewBinding$AjcClosure27(new Object[] { this, view, null, point }).linkClosureAndJoinPoint(4112), null);
         // The last detach; after it all seven kept views are released, and every field this
         // instance holds is null.
         this.shopClickView = null;
      } catch (Throwable thrown) {
         // Passes the double-unbind IllegalStateException, or anything thrown by the advice, up
         // unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * These unbind-side bodies are identical to the constructor's; if reached with the null that
    * unbind supplies, View.setOnClickListener(null) removes the view's listener.
    */
   static final void setOnClickListenerBody14(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody16(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody18(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody20(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody22(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody24(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   static final void setOnClickListenerBody26(DBSubscriberDetailActivity_ViewBinding binding, View view,
         View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
   }

   // Rethrows any throwable unchecked, so the aspect's checked exceptions need no declaration.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so no cast check happens and the original throwable is thrown as
      // is. The RuntimeException return type only lets callers write throw rethrow(thrown).
      throw (T) thrown;
   }
}
