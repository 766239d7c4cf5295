/*
 * Butter Knife binding for ConfirmGroupOrderDialog: it connects the iv_close and tv_1 views to the
 * dialog's onClick and disconnects them on unbind. Each setOnClickListener call goes through
 * AopAspect.setOnClickListenerAround. The arguments are packed into one of four closure classes:
 * two for binding and two for clearing. When the aspect proceeds, the closure calls the matching
 * static helper here, which does the plain assignment. The view fields hold state between
 * construction and unbind, and unbind may run only once.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmGroupOrderDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the binding as already cleared.
     */
    private ConfirmGroupOrderDialog target;

    /**
     * Kept only so unbind can remove the listener from the same view it was attached to.
     */
    private View ivCloseView;
    private static final JoinPoint.StaticPart bindCloseClickPoint;

    /**
     * Kept so unbind can clear the confirm view's listener, then set to null.
     */
    private View tv1View;
    private static final JoinPoint.StaticPart bindConfirmClickPoint;

    /**
     * The four static parts all describe View.setOnClickListener. They are kept separate so each
     * bind or unbind site has its own join point.
     */
    private static final JoinPoint.StaticPart unbindCloseClickPoint;
    private static final JoinPoint.StaticPart unbindConfirmClickPoint;

    // Join point descriptions used by the tracking aspect
    static {
        Factory factory = new Factory("ConfirmGroupOrderDialog_ViewBinding.java",
                ConfirmGroupOrderDialog_ViewBinding.class);
        bindCloseClickPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 33);
        bindConfirmClickPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 41);
        unbindCloseClickPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 56);
        unbindConfirmClickPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 58);
    }

    public ConfirmGroupOrderDialog_ViewBinding(ConfirmGroupOrderDialog target) {
        // Searches for the views from the dialog window's decor view, which is why the dialog's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmGroupOrderDialog_ViewBinding(final ConfirmGroupOrderDialog target, View source) {
        try {
            this.target = target;

            View view;

            // Butter Knife's findRequiredView throws if iv_close is absent, and the description
            // string names the handler in that error. The exception reaches rethrow, and nothing
            // is attached.
            view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
            ivCloseView = view;
            // The debouncing base class drops clicks that arrive in quick succession, so a double
            // tap calls onClick once. The captured constructor parameter, not the field, is the
            // target.
            DebouncingOnClickListener debouncingOnClickListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            JoinPoint point = Factory.makeJP(bindCloseClickPoint, this, view, debouncingOnClickListener);
            // This order must match the casts in
            // ConfirmGroupOrderDialog_ViewBinding$AjcClosure1.run.
            Object[] state = {this, view, debouncingOnClickListener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderDialog_ViewBinding$AjcClosure1(state)
                    .linkClosureAndJoinPoint(4112), debouncingOnClickListener);

            // The same locals are reused for the confirm view, each with a new listener, join
            // point and state array. Sharing a listener would work too, but the two join points
            // must stay distinct.
            view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
            tv1View = view;
            debouncingOnClickListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            };
            point = Factory.makeJP(bindConfirmClickPoint, this, view, debouncingOnClickListener);
            state = new Object[]{this, view, debouncingOnClickListener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderDialog_ViewBinding$AjcClosure3(state)
                    .linkClosureAndJoinPoint(4112), debouncingOnClickListener);
        } catch (Throwable thrown) {
            // Any throwable from a lookup or from the aspect leaves the constructor unchanged. If
            // the confirm lookup fails, the close listener may already be attached.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs only if the aspect proceeds through ConfirmGroupOrderDialog_ViewBinding$AjcClosure1.
     * The binding and join point arguments are carried along unused.
     */
    static final void setBindCloseClickListener(ConfirmGroupOrderDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point){
        view.setOnClickListener(listener);
    }

    /**
     * The confirm-view counterpart, invoked through
     * ConfirmGroupOrderDialog_ViewBinding$AjcClosure3.
     */
    static final void setBindConfirmClickListener(ConfirmGroupOrderDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point){
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        try {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target = null;

            // A null listener is packed, so proceeding removes the close icon's click handler and
            // the debouncing listener stops forwarding to the dialog.
            JoinPoint point = Factory.makeJP(unbindCloseClickPoint, this, ivCloseView, (Object) null);
            Object[] state = {this, ivCloseView, null, point};
            AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderDialog_ViewBinding$AjcClosure5(state)
                    .linkClosureAndJoinPoint(4112), null);
            // Releasing the view reference after clearing drops the binding's hold on the dialog's
            // view tree.
            ivCloseView = null;

            point = Factory.makeJP(unbindConfirmClickPoint, this, tv1View, (Object) null);
            state = new Object[]{this, tv1View, null, point};
            // The same clearing for tv_1, routed through
            // ConfirmGroupOrderDialog_ViewBinding$AjcClosure7.
            AopAspect.aspectOf().setOnClickListenerAround(new ConfirmGroupOrderDialog_ViewBinding$AjcClosure7(state)
                    .linkClosureAndJoinPoint(4112), null);
            tv1View = null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called with a null listener from unbind via ConfirmGroupOrderDialog_ViewBinding$AjcClosure5.
     */
    static final void setUnbindCloseClickListener(ConfirmGroupOrderDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point){
        view.setOnClickListener(listener);
    }

    /**
     * Called with a null listener from unbind via ConfirmGroupOrderDialog_ViewBinding$AjcClosure7.
     */
    static final void setUnbindConfirmClickListener(ConfirmGroupOrderDialog_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point){
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked throwables escape the constructor and unbind
        // without being declared.
        throw (T) thrown;
    }
}
