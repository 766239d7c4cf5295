/*
 * Binds the takeaway category activity's list, search views, app bar, ad card and banner to its
 * fields. It attaches a debounced click handler on the back view that forwards to target.onclick.
 * The handler is set through AopAspect's around advice: a join point and an AjcClosure carry the
 * call, and if the advice proceeds, the static aroundBody methods call View.setOnClickListener.
 * unbind nulls the fields and removes the handler the same way. A second call throws.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dorrovik.mall.widgets.SearchResultView;
import com.google.android.material.appbar.AppBarLayout;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TakeawayCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Static parts for the bind and unbind call sites. They are set in the static initializer, so
     * they exist before the first instance is built.
     */
    private static JoinPoint.StaticPart bindClickPart = null;
    private static JoinPoint.StaticPart unbindClickPart = null;

    private TakeawayCategoryActivity target;

    /**
     * Kept so unbind removes the handler from the same back view it was attached to.
     */
    private View ivBackView;

    static {
        initJoinPoints();
    }

    // Static join points of the two woven setOnClickListener calls
    private static void initJoinPoints() {
        Factory factory = new Factory("TakeawayCategoryActivity_ViewBinding.java",
                TakeawayCategoryActivity_ViewBinding.class);
        bindClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 43);
        unbindClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 65);
    }

    public TakeawayCategoryActivity_ViewBinding(TakeawayCategoryActivity target) {
        // Passing the decor view searches the whole activity window for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public TakeawayCategoryActivity_ViewBinding(final TakeawayCategoryActivity target, View source) {
        try {
            this.target = target;

            // Each lookup throws with the field name if its id is missing or has the wrong type,
            // so every view must be in the layout.
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
            target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.searc_result_filter, "field 'mSearchResultView'", SearchResultView.class);
            target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
            target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
            target.cv_adv = Utils.findRequiredViewAsType(source, R.id.cv_adv, "field 'cv_adv'", CardView.class);
            target.bn_adv = Utils.findRequiredViewAsType(source, R.id.bn_adv, "field 'bn_adv'", Banner.class);
            View view;
            view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
            ivBackView = view;
            DebouncingOnClickListener listener;
            // The debouncing listener filters repeated taps before calling doClick, which passes
            // the clicked view to the activity.
            listener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onclick(clicked);
                }
            };
            // The listener is set through the tracking aspect
            JoinPoint point = Factory.makeJP(bindClickPart, this, view, listener);
            // This array order is read back by index in AjcClosure1.run.
            Object[] state = {this, view, listener, point};
            // If the aspect does not proceed, the back view never gets its handler.
            AopAspect.aspectOf().setOnClickListenerAround(new TakeawayCategoryActivity_ViewBinding$AjcClosure1(state)
                    .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice propagate unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void unbind() {
        try {
            TakeawayCategoryActivity target = this.target;
            // target is nulled right after this check, so a repeated unbind fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mRecyclerView = null;
            target.mSearchResultView = null;
            target.search_layout = null;
            target.appbar = null;
            target.cv_adv = null;
            target.bn_adv = null;

            // A null argument at the unbind call site tells the advice that the handler is being
            // removed.
            JoinPoint point = Factory.makeJP(unbindClickPart, this, ivBackView, (Object) null);
            Object[] state = {this, ivBackView, null, point};
            AopAspect.aspectOf().setOnClickListenerAround(new TakeawayCategoryActivity_ViewBinding$AjcClosure3(state)
                    .linkClosureAndJoinPoint(4112), null);
            // Released only after the closure has used it to remove the handler.
            ivBackView = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of the woven setOnClickListener call in the constructor
    static final void setOnClickListener_aroundBody0(TakeawayCategoryActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Body of the woven setOnClickListener call in unbind()
    static final void setOnClickListener_aroundBody2(TakeawayCategoryActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions pass through, while callers infer T as
        // RuntimeException and declare nothing.
        throw (T) thrown;
    }
}
