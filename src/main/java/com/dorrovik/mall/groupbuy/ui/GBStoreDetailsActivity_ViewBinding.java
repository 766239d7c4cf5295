/*
 * Binds a store details screen's views to fields of GBStoreDetailsActivity and wires their clicks
 * to the activity's onClick, then releases everything on unbind. The constructor looks up each
 * required view by id and assigns it to the activity. For seven clickable views it does not call
 * setOnClickListener directly. Instead it builds a JoinPoint from a static part and passes an
 * AroundClosure to AopAspect's around advice, and the closure's run method calls a matching
 * setOnClickListenerBody method. unbind clears the activity's fields and sends a null listener
 * down the same path for the same seven views. The static initializer must fill all fourteen
 * static parts before any binding is created.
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

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The binding stays live between construction and unbind. A null target marks it as already
 * cleared.
 */
public class GBStoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * These static parts are set once by initJoinPoints. Indices 0 to 6 serve the constructor's
     * registrations and 7 to 13 the null-listener calls in unbind, both in the order address,
     * distance, location, telephone, telephone_text, ll_photo, ll_business.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint0;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint1;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint2;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint3;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint4;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint5;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint6;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint7;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint8;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint9;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint10;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint11;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint12;
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint13;

    /**
     * Set by the constructor and cleared by unbind, so a second unbind call fails fast.
     */
    private GBStoreDetailsActivity target;
    /**
     * These hold the exact instances that received listeners, so unbind can detach them later.
     * Telephone, telephone_text, ll_photo and ll_business have no activity field, so these
     * references are the only handle on them.
     */
    private View addressView;
    private View distanceView;
    private View locationView;
    private View telephoneView;
    private View telephoneTextView;
    private View photoView;
    private View businessView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups throw for the first missing id.
     */
    public GBStoreDetailsActivity_ViewBinding(GBStoreDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any Throwable from a lookup, a cast or the aspect goes through rethrow unchanged. The caller
     * therefore sees the original exception type and message.
     */
    public GBStoreDetailsActivity_ViewBinding(final GBStoreDetailsActivity target, View source) {
        try {
            this.target = target;

            // Each required lookup throws if the id is absent or the view is not of the given
            // class. The quoted text names the field in that error.
            target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
            target.mRecyclerViewGroupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_list, "field 'mRecyclerViewGroupBuy'", RecyclerView.class);
            target.mRecyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mRecyclerViewOrder'", RecyclerView.class);

            target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
            target.tv_imgs = Utils.findRequiredViewAsType(source, R.id.tv_imgs, "field 'tv_imgs'", TextView.class);
            target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
            target.store_score = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'store_score'", TextView.class);
            target.store_score_star = Utils.findRequiredViewAsType(source, R.id.store_score_star, "field 'store_score_star'", NiceRatingBar.class);
            target.capita_price = Utils.findRequiredViewAsType(source, R.id.capita_price, "field 'capita_price'", TextView.class);
            target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
            target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
            target.business_time = Utils.findRequiredViewAsType(source, R.id.business_time, "field 'business_time'", TextView.class);
            // These scratch variables are reused by all seven click blocks. Each block copies its
            // values into a fresh state array before the next block reassigns them, so earlier
            // registrations are unaffected.
            View view;
            DebouncingOnClickListener listener;
            JoinPoint joinPoint;
            // The view is fetched once as a plain View, type-checked by castView for the activity
            // field, and the same instance is saved in addressView for unbind.
            view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
            target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
            addressView = view;
            // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to
            // doClick. All seven views share the activity's single onClick, which must tell them
            // apart by v's id.
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // The click listener is set through the tracking aspect
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint0, this, view, listener);
            // The state array order (binding, view, listener, join point) must match the casts in
            // OnClickClosure1.run. The listener reaches the view when that run calls
            // setOnClickListenerBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure1(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
            view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onClick'");
            target.distance = Utils.castView(view, R.id.distance, "field 'distance'", TextView.class);
            distanceView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Static part 1 describes the distance registration, so the aspect sees which call
            // site it is advising.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint1, this, view, listener);
            // OnClickClosure3 carries this view and listener to setOnClickListenerBody2.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure3(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
            view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
            // Location is typed as ImageView, unlike the two TextViews above. castView throws if
            // the layout provides another type.
            target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
            locationView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Same join-point step with static part 2 for the location image.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint2, this, view, listener);
            // OnClickClosure5 forwards to setOnClickListenerBody4.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure5(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
            // These layouts and the arrow get no listener, so unbind only nulls their fields.
            target.group_buy_list_hint = Utils.findRequiredViewAsType(source, R.id.group_buy_list_hint, "field 'group_buy_list_hint'", LinearLayout.class);
            target.order_hint = Utils.findRequiredViewAsType(source, R.id.order_hint, "field 'order_hint'", LinearLayout.class);

            target.group_buy_layout = Utils.findRequiredViewAsType(source, R.id.group_buy_layout, "field 'group_buy_layout'", ConstraintLayout.class);
            target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", ConstraintLayout.class);
            target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);

            // Telephone is bound only for its click. The view goes to telephoneView rather than an
            // activity field, and the error text mentions only the method.
            view = Utils.findRequiredView(source, R.id.telephone, "method 'onClick'");
            telephoneView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Static part 3 describes the telephone registration.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint3, this, view, listener);
            // OnClickClosure7 forwards to setOnClickListenerBody6.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure7(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
            // Like telephone, telephone_text has no activity field; its reference is kept only for
            // unbind.
            view = Utils.findRequiredView(source, R.id.telephone_text, "method 'onClick'");
            telephoneTextView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Static part 4 describes the telephone_text registration.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint4, this, view, listener);
            // OnClickClosure9 forwards to setOnClickListenerBody8.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure9(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);

            // ll_photo is bound for its click only and kept in photoView.
            view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
            photoView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Static part 5 describes the ll_photo registration.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint5, this, view, listener);
            // OnClickClosure11 forwards to setOnClickListenerBody10.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure11(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
            // ll_business is bound for its click only and kept in businessView.
            view = Utils.findRequiredView(source, R.id.ll_business, "method 'onClick'");
            businessView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            // Static part 6 is the last constructor registration; parts 7 to 13 belong to unbind.
            joinPoint = Factory.makeJP(setOnClickListenerJoinPoint6, this, view, listener);
            // OnClickClosure13 forwards to setOnClickListenerBody12.
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure13(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here only lets the catch block end the method
            // under Java's reachability rules.
            throw rethrow(thrown);
        }
    }

    /**
     * Reverses the constructor. It nulls the activity's fields, detaches each stored view's
     * listener by passing null through the same aspect path, and drops the stored view references.
     */
    @Override
    public void unbind() {
        try {
            GBStoreDetailsActivity target = this.target;
            // The target doubles as the bound flag. It is cleared before any other work, so even
            // if a later step throws, another unbind call throws IllegalStateException instead of
            // repeating the work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Only the activity's fields are nulled here. The views themselves change only by
            // losing their listeners below.
            target.mBanner = null;
            target.mRecyclerViewGroupBuy = null;
            target.mRecyclerViewOrder = null;

            target.mRefreshLayout = null;
            target.tv_imgs = null;
            target.store_name = null;
            target.store_score = null;
            target.store_score_star = null;
            target.capita_price = null;
            target.subtitle = null;
            target.business = null;

            target.business_time = null;
            target.address = null;
            target.distance = null;
            target.location = null;
            target.group_buy_list_hint = null;
            target.order_hint = null;

            target.group_buy_layout = null;
            target.order_layout = null;
            target.iv_arrow = null;
            // Static part 7 and OnClickClosure15 mirror the constructor's address step, with null
            // as the listener in both the join point and the closure state, so
            // setOnClickListenerBody14 clears it.
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerJoinPoint7, this, addressView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure15(new Object[]{this, addressView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
            // The reference must be cleared only after the call above. Clearing it first would
            // pass a null view into setOnClickListenerBody14 and throw NullPointerException.
            addressView = null;
            // Static part 8 and OnClickClosure17 do the same for the distance view.
            JoinPoint joinPoint2 = Factory.makeJP(setOnClickListenerJoinPoint8, this, distanceView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure17(new Object[]{this, distanceView, null, joinPoint2}).linkClosureAndJoinPoint(4112), null);
            distanceView = null;
            // Static part 9 and OnClickClosure19 do the same for the location image.
            JoinPoint joinPoint3 = Factory.makeJP(setOnClickListenerJoinPoint9, this, locationView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure19(new Object[]{this, locationView, null, joinPoint3}).linkClosureAndJoinPoint(4112), null);
            locationView = null;
            // Static part 10 and OnClickClosure21 detach telephone. This stored reference is the
            // only way to reach that view here.
            JoinPoint joinPoint4 = Factory.makeJP(setOnClickListenerJoinPoint10, this, telephoneView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure21(new Object[]{this, telephoneView, null, joinPoint4}).linkClosureAndJoinPoint(4112), null);
            telephoneView = null;
            // Static part 11 and OnClickClosure23 detach telephone_text.
            JoinPoint joinPoint5 = Factory.makeJP(setOnClickListenerJoinPoint11, this, telephoneTextView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure23(new Object[]{this, telephoneTextView, null, joinPoint5}).linkClosureAndJoinPoint(4112), null);
            telephoneTextView = null;
            // Static part 12 and OnClickClosure25 detach ll_photo.
            JoinPoint joinPoint6 = Factory.makeJP(setOnClickListenerJoinPoint12, this, photoView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure25(new Object[]{this, photoView, null, joinPoint6}).linkClosureAndJoinPoint(4112), null);
            photoView = null;
            // Static part 13 and OnClickClosure27 detach ll_business, the last view registered in
            // the constructor.
            JoinPoint joinPoint7 = Factory.makeJP(setOnClickListenerJoinPoint13, this, businessView, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new GBStoreDetailsActivity_ViewBinding$OnClickClosure27(new Object[]{this, businessView, null, joinPoint7}).linkClosureAndJoinPoint(4112), null);
            businessView = null;
        } catch (Throwable thrown) {
            // Any failure during unbind propagates as the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates one static part per call site, all describing the same
     * View.setOnClickListener(View.OnClickListener) method with a void return. The signature
     * strings and trailing numbers are kept exactly as given, and only the trailing number differs
     * between parts.
     */
    private static void initJoinPoints() {
        // The factory ties every static part to this class and file name.
        Factory factory = new Factory("GBStoreDetailsActivity_ViewBinding.java", GBStoreDetailsActivity_ViewBinding.class);
        setOnClickListenerJoinPoint0 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 64);
        setOnClickListenerJoinPoint1 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 73);
        setOnClickListenerJoinPoint2 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 82);
        setOnClickListenerJoinPoint3 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 95);
        setOnClickListenerJoinPoint4 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 103);
        setOnClickListenerJoinPoint5 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 111);
        setOnClickListenerJoinPoint6 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 119);
        setOnClickListenerJoinPoint7 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 155);
        setOnClickListenerJoinPoint8 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 157);
        setOnClickListenerJoinPoint9 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 159);
        setOnClickListenerJoinPoint10 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 161);
        setOnClickListenerJoinPoint11 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 163);
        setOnClickListenerJoinPoint12 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 165);
        setOnClickListenerJoinPoint13 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 167);
    }

    static {
        // Runs once when the class loads, so every static part is set before a constructor or
        // unbind reads it.
        initJoinPoints();
    }

    /**
     * Attaches the address view's debouncing listener when OnClickClosure1 runs. A null view
     * throws NullPointerException.
     */
    static final void setOnClickListenerBody0(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the ll_photo listener when OnClickClosure11 runs.
     */
    static final void setOnClickListenerBody10(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the ll_business listener when OnClickClosure13 runs.
     */
    static final void setOnClickListenerBody12(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure15 during unbind with a null listener, which removes the address
     * view's click handler.
     */
    static final void setOnClickListenerBody14(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure17 during unbind, so a null listener replaces the distance view's
     * handler.
     */
    static final void setOnClickListenerBody16(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure19 during unbind to set a null listener on the location image.
     */
    static final void setOnClickListenerBody18(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the distance view's listener when OnClickClosure3 runs.
     */
    static final void setOnClickListenerBody2(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure21 during unbind to set a null listener on the telephone view.
     */
    static final void setOnClickListenerBody20(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure23 during unbind to set a null listener on telephone_text.
     */
    static final void setOnClickListenerBody22(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure25 during unbind to set a null listener on ll_photo.
     */
    static final void setOnClickListenerBody24(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached from OnClickClosure27 during unbind to set a null listener on ll_business.
     */
    static final void setOnClickListenerBody26(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the location image's listener when OnClickClosure5 runs.
     */
    static final void setOnClickListenerBody4(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the telephone view's listener when OnClickClosure7 runs.
     */
    static final void setOnClickListenerBody6(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Attaches the telephone_text listener when OnClickClosure9 runs.
     */
    static final void setOnClickListenerBody8(GBStoreDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is. The RuntimeException return type exists only so callers can write
        // throw rethrow(thrown).
        throw (T) thrown;
    }
}
