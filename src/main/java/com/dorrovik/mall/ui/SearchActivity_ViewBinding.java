/*
 * Binds SearchActivity's three views and its search button, with listener set and clear both
 * routed through AopAspect's around advice. The constructor looks up views by id, and the button
 * gets a debouncing listener that calls target.onclick. unbind nulls the fields and detaches the
 * listener through the same advice, and may run only once.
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

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Static join-point parts built once by preClinit: staticPart0 describes the set-listener call
     * and staticPart1 the clearing call.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private SearchActivity target;
    /**
     * Kept so unbind can remove the listener from the same button.
     */
    private View searchView;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SearchActivity_ViewBinding.java", SearchActivity_ViewBinding.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 37);
        staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 56);
    }

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        try {
            this.target = target;
            // Butter Knife's findRequired helpers throw if an id is missing or the view has
            // another type, so binding fails fast.
            target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
            target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.searc_result_filter, "field 'mSearchResultView'", SearchResultView.class);
            target.mSearchKeyWordLayout = Utils.findRequiredViewAsType(source, R.id.search_keywork_layout, "field 'mSearchKeyWordLayout'", SearchKeyWordLayout.class);
            View view = Utils.findRequiredView(source, R.id.search, "method 'onclick'");
            this.searchView = view;
            DebouncingOnClickListener listener = new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onclick(clicked);
                }
            };
            JoinPoint joinPoint = Factory.makeJP(staticPart0, this, view, listener);
            // The state order (binding, view, listener, join point) must match the casts in
            // AjcClosure1.run.
            Object[] state = {this, view, listener, joinPoint};
            // The advice receives the closure and the listener; the listener is actually set only
            // when the closure runs bindClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new SearchActivity_ViewBinding$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void bindClickListener_aroundBody0(SearchActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void unbind() {
        try {
            SearchActivity target = this.target;
            // A second unbind throws, because target is nulled on the first.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mSearchLayout = null;
            target.mSearchResultView = null;
            target.mSearchKeyWordLayout = null;
            JoinPoint joinPoint = Factory.makeJP(staticPart1, this, searchView, (Object) null);
            // A null listener in the state makes the closure clear the button's click listener.
            Object[] state = {this, searchView, null, joinPoint};
            SearchActivity_ViewBinding$AjcClosure3 closure = new SearchActivity_ViewBinding$AjcClosure3(state);
            AopAspect.aspectOf().setOnClickListenerAround(closure.linkClosureAndJoinPoint(4112), null);
            this.searchView = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void unbindClickListener_aroundBody2(SearchActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables escape without wrapping; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
