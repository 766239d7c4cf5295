/*
 * Binds the search activity's views to its fields and attaches a debounced click handler on the
 * search view that forwards to target.onclick. The listener is never set directly. The
 * setOnClickListener call is packed with a join point into an AjcClosure and handed to AopAspect's
 * around advice, which can proceed through the closure to the static aroundBody methods that call
 * View.setOnClickListener. unbind clears the fields and removes the listener through the same
 * path. It works once per binding.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dorrovik.mall.widgets.SearchResultView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchStoreProductActivity_ViewBinding implements Unbinder {
    /**
     * Static parts for the bind and unbind call sites. They are built once in the static
     * initializer, before any instance creates a join point from them.
     */
    private static JoinPoint.StaticPart bindClickPart = null;
    private static JoinPoint.StaticPart unbindClickPart = null;

    private SearchStoreProductActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to.
     */
    private View searchView;

    static {
        initJoinPoints();
    }

    // Static join points of the two woven setOnClickListener calls
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchStoreProductActivity_ViewBinding.java",
                SearchStoreProductActivity_ViewBinding.class);
        bindClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 38);
        unbindClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 57);
    }

    public SearchStoreProductActivity_ViewBinding(SearchStoreProductActivity target) {
        // Using the window's decor view as the root means the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SearchStoreProductActivity_ViewBinding(final SearchStoreProductActivity target, View source) {
        try {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent or the view has a different
            // type. Its message names the field being bound.
            target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
            target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.searc_result_filter, "field 'mSearchResultView'", SearchResultView.class);
            target.mSearchKeyWordLayout = Utils.findRequiredViewAsType(source, R.id.search_keywork_layout, "field 'mSearchKeyWordLayout'", SearchKeyWordLayout.class);
            View view;
            view = Utils.findRequiredView(source, R.id.search, "method 'onclick'");
            searchView = view;
            DebouncingOnClickListener listener;
            // Butter Knife's debouncing listener filters repeated clicks before handing one to
            // doClick, which passes the clicked view to the activity.
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onclick(clicked);
                }
            };
            // The listener is set through the tracking aspect
            JoinPoint point = Factory.makeJP(bindClickPart, this, view, listener);
            // This order is the contract with AjcClosure1.run, which reads the slots back by
            // index.
            Object[] state = {this, view, listener, point};
            // The listener is attached only if the aspect proceeds through the closure. Otherwise
            // the view stays without a handler.
            AopAspect.aspectOf().setOnClickListenerAround(new SearchStoreProductActivity_ViewBinding$AjcClosure1(state)
                    .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Advice may throw any Throwable. rethrow passes it through unchanged instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void unbind() {
        try {
            SearchStoreProductActivity target = this.target;
            // Because target is nulled first, a second unbind fails here instead of repeating the
            // teardown.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mSearchLayout = null;
            target.mSearchResultView = null;
            target.mSearchKeyWordLayout = null;

            // The join point uses the unbind call site and a null argument, so the advice sees the
            // handler being removed.
            JoinPoint point = Factory.makeJP(unbindClickPart, this, searchView, (Object) null);
            Object[] state = {this, searchView, null, point};
            AopAspect.aspectOf().setOnClickListenerAround(new SearchStoreProductActivity_ViewBinding$AjcClosure3(state)
                    .linkClosureAndJoinPoint(4112), null);
            // Dropped only after the listener is removed, because the closure above still needs
            // the view.
            searchView = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of the woven setOnClickListener call in the constructor
    static final void setOnClickListener_aroundBody0(SearchStoreProductActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Body of the woven setOnClickListener call in unbind()
    static final void setOnClickListener_aroundBody2(SearchStoreProductActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so nothing has to be declared. The
        // cast is erased at runtime, which lets a checked exception escape as is.
        throw (T) thrown;
    }
}
