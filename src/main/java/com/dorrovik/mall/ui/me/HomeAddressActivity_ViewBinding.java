/*
 * Binds HomeAddressActivity's views by id and routes five click targets to its onClick, passing
 * each setOnClickListener call through AopAspect's around advice. The static initializer builds
 * one join point description per listener call. The constructor looks up views, creates a
 * debouncing listener per click target, and hands the aspect a closure holding the binding, view,
 * listener and join point; the closures lead to the matching bindClickListener method, which sets
 * the listener. unbind reverses this once: it clears the activity's view fields and sends a null
 * listener down the same aspect path for each stored view.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeAddressActivity_ViewBinding implements Unbinder {
    /**
     * Join point descriptions for the five listener calls made in the constructor; each goes to
     * Factory.makeJP so the aspect can tell which binding site is running.
     */
    private static JoinPoint.StaticPart toRepositionContentClickPart = null;
    private static JoinPoint.StaticPart moreAddressClickPart = null;
    private static JoinPoint.StaticPart cityLayoutClickPart = null;
    private static JoinPoint.StaticPart toRepositionClickPart = null;
    private static JoinPoint.StaticPart searchClickPart = null;
    /**
     * Separate descriptions for the five detaching calls in unbind, so a clear can be told apart
     * from the first bind of the same view.
     */
    private static JoinPoint.StaticPart toRepositionContentUnbindPart = null;
    private static JoinPoint.StaticPart moreAddressUnbindPart = null;
    private static JoinPoint.StaticPart cityLayoutUnbindPart = null;
    private static JoinPoint.StaticPart toRepositionUnbindPart = null;
    private static JoinPoint.StaticPart searchUnbindPart = null;
    /**
     * The bound activity; it becomes null in unbind, and that is how a second unbind is detected.
     */
    private HomeAddressActivity target;
    /**
     * Click views are kept here because three of them (city_layout, tv_to_reposition, iv_search)
     * have no field on the activity. The other two activity fields are nulled in unbind before the
     * listeners are detached.
     */
    private View toRepositionContentView;
    private View moreAddressView;
    private View cityLayoutView;
    private View toRepositionView;
    private View searchView;

    static {
        // Runs once when the class loads, so every static part is set before any constructor or
        // unbind builds a join point from it.
        initJoinPoints();
    }

    // Static join point descriptions for every tracked setOnClickListener call.
    private static void initJoinPoints() {
        // The factory records this file name and class as the source location reported in each
        // join point.
        Factory factory = new Factory("HomeAddressActivity_ViewBinding.java", HomeAddressActivity_ViewBinding.class);
        toRepositionContentClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 49);
        moreAddressClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 61);
        cityLayoutClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 70);
        toRepositionClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 78);
        searchClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 86);
        // The unbind parts describe the same setOnClickListener signature as the click parts; only
        // the recorded source position differs.
        toRepositionContentUnbindPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 112);
        moreAddressUnbindPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 114);
        cityLayoutUnbindPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 116);
        toRepositionUnbindPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 118);
        searchUnbindPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 120);
    }

    public HomeAddressActivity_ViewBinding(HomeAddressActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public HomeAddressActivity_ViewBinding(final HomeAddressActivity target, View source) {
        // Any Throwable, including a checked one the around advice may throw, goes to rethrow
        // unchanged.
        try {
            this.target = target;

            // findRequiredViewAsType throws if the id is not in the tree or the view has another
            // type; the quoted text names the field in that error.
            target.recycler_view_my = Utils.findRequiredViewAsType(source, R.id.recycler_view_my, "field 'recycler_view_my'", RecyclerView.class);
            target.recycler_view_near = Utils.findRequiredViewAsType(source, R.id.recycler_view_near, "field 'recycler_view_near'", RecyclerView.class);
            target.cl_no_address_my = Utils.findRequiredViewAsType(source, R.id.cl_no_address_my, "field 'cl_no_address_my'", ConstraintLayout.class);
            target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
            // view, listener and point are reused in turn for each of the five click targets
            // below.
            View view;
            DebouncingOnClickListener listener;
            JoinPoint point;
            // Looked up untyped first, because the same view is both cast into an activity field
            // and given a listener.
            view = Utils.findRequiredView(source, R.id.tv_to_reposition_content, "field 'tv_to_reposition_content' and method 'onClick'");
            target.tv_to_reposition_content = Utils.castView(view, R.id.tv_to_reposition_content, "field 'tv_to_reposition_content'", TextView.class);
            toRepositionContentView = view;
            // ButterKnife's DebouncingOnClickListener drops further clicks until a posted reset
            // runs, then calls doClick, so a fast double tap reaches onClick once.
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All five listeners call the same onClick with the clicked view, so one
                    // handler serves every click target and must tell them apart by that view.
                    target.onClick(v);
                }
            };
            // The join point records this binding as the caller, the view as the call target and
            // the listener as its only argument.
            point = Factory.makeJP(toRepositionContentClickPart, this, view, listener);
            // The array order (binding, view, listener, join point) must match the casts in
            // HomeAddressActivity_ViewBinding$AjcClosure1.run. That run performs the real call through bindClickListener0.
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure1(new Object[]{this, view, listener, point})
                    .linkClosureAndJoinPoint(4112), listener);

            target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
            target.cl_search_results = Utils.findRequiredViewAsType(source, R.id.cl_search_results, "field 'cl_search_results'", ConstraintLayout.class);
            target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
            view = Utils.findRequiredView(source, R.id.ll_more_address, "field 'll_more_address' and method 'onClick'");
            target.ll_more_address = Utils.castView(view, R.id.ll_more_address, "field 'll_more_address'", LinearLayout.class);
            moreAddressView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            point = Factory.makeJP(moreAddressClickPart, this, view, listener);
            // Same pattern as above: if the aspect does not go on to run the closure,
            // ll_more_address has no listener.
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure3(new Object[]{this, view, listener, point})
                    .linkClosureAndJoinPoint(4112), listener);

            target.cl_no_address_search = Utils.findRequiredViewAsType(source, R.id.cl_no_address_search, "field 'cl_no_address_search'", ConstraintLayout.class);
            // city_layout has no field on the activity; it is looked up only to receive a
            // listener, which is why the description mentions only the method.
            view = Utils.findRequiredView(source, R.id.city_layout, "method 'onClick'");
            cityLayoutView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            point = Factory.makeJP(cityLayoutClickPart, this, view, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure5(new Object[]{this, view, listener, point})
                    .linkClosureAndJoinPoint(4112), listener);

            view = Utils.findRequiredView(source, R.id.tv_to_reposition, "method 'onClick'");
            toRepositionView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            point = Factory.makeJP(toRepositionClickPart, this, view, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure7(new Object[]{this, view, listener, point})
                    .linkClosureAndJoinPoint(4112), listener);

            view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
            searchView = view;
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            point = Factory.makeJP(searchClickPart, this, view, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure9(new Object[]{this, view, listener, point})
                    .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword is there only so Java sees the
            // catch block end here.
            throw rethrow(thrown);
        }
    }

    /**
     * The only place the tv_to_reposition_content listener is actually set. It runs only if the
     * aspect runs HomeAddressActivity_ViewBinding$AjcClosure1.
     */
    static final void bindClickListener0(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the ll_more_address listener when the aspect runs HomeAddressActivity_ViewBinding$AjcClosure3.
     */
    static final void bindClickListener2(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the city_layout listener when the aspect runs HomeAddressActivity_ViewBinding$AjcClosure5.
     */
    static final void bindClickListener4(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the tv_to_reposition listener when the aspect runs HomeAddressActivity_ViewBinding$AjcClosure7.
     */
    static final void bindClickListener6(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the iv_search listener when the aspect runs HomeAddressActivity_ViewBinding$AjcClosure9.
     */
    static final void bindClickListener8(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        try {
            HomeAddressActivity target = this.target;
            // A second call finds target already null and throws, so unbind may be called once per
            // binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Cleared before the steps below, so the binding stops holding the activity even if a
            // later step throws.
            this.target = null;

            // Nulls all ten view fields the constructor set, including the two click views, so the
            // activity keeps no reference to them.
            target.recycler_view_my = null;
            target.recycler_view_near = null;
            target.cl_no_address_my = null;
            target.tvCity = null;
            target.tv_to_reposition_content = null;
            target.et_search = null;
            target.cl_search_results = null;
            target.recycler_view_search = null;
            target.ll_more_address = null;
            target.cl_no_address_search = null;

            View view;
            JoinPoint point;
            view = this.toRepositionContentView;
            // A null listener is passed as the join point argument and to the aspect, so the
            // detach goes through the same around advice as a setOnClickListener(null) call.
            point = Factory.makeJP(toRepositionContentUnbindPart, this, view, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure11(new Object[]{this, view, null, point})
                    .linkClosureAndJoinPoint(4112), null);
            // Nulled only after the closure array has captured the view, since the detaching call
            // still needs it.
            this.toRepositionContentView = null;
            view = this.moreAddressView;
            point = Factory.makeJP(moreAddressUnbindPart, this, view, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure13(new Object[]{this, view, null, point})
                    .linkClosureAndJoinPoint(4112), null);
            this.moreAddressView = null;
            view = this.cityLayoutView;
            point = Factory.makeJP(cityLayoutUnbindPart, this, view, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure15(new Object[]{this, view, null, point})
                    .linkClosureAndJoinPoint(4112), null);
            this.cityLayoutView = null;
            view = this.toRepositionView;
            point = Factory.makeJP(toRepositionUnbindPart, this, view, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure17(new Object[]{this, view, null, point})
                    .linkClosureAndJoinPoint(4112), null);
            this.toRepositionView = null;
            view = this.searchView;
            point = Factory.makeJP(searchUnbindPart, this, view, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressActivity_ViewBinding$AjcClosure19(new Object[]{this, view, null, point})
                    .linkClosureAndJoinPoint(4112), null);
            // After this last step every stored view reference is null, in line with target being
            // null.
            this.searchView = null;
        } catch (Throwable thrown) {
            // Same as in the constructor: a checked throwable from the advice leaves unbind
            // unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Clears the tv_to_reposition_content listener when HomeAddressActivity_ViewBinding$AjcClosure11 runs. listener is always
     * null on this path.
     */
    static final void bindClickListener10(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Clears the ll_more_address listener when HomeAddressActivity_ViewBinding$AjcClosure13 runs. listener is always null here.
     */
    static final void bindClickListener12(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Clears the city_layout listener when HomeAddressActivity_ViewBinding$AjcClosure15 runs. listener is always null here.
     */
    static final void bindClickListener14(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Clears the tv_to_reposition listener when HomeAddressActivity_ViewBinding$AjcClosure17 runs. listener is always null here.
     */
    static final void bindClickListener16(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Clears the iv_search listener when HomeAddressActivity_ViewBinding$AjcClosure19 runs. listener is always null here.
     */
    static final void bindClickListener18(HomeAddressActivity_ViewBinding binding, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as an unchecked type, so no throws clause spreads to
        // callers. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
