/*
 * A full-screen dialog that cannot be cancelled, with confirm, cancel and close controls, whose
 * constructor builds the whole UI and then asks for it to be shown. Each control's
 * setOnClickListener call and the final show() are passed to AopAspect around advice as closure
 * objects, so a listener is attached, or show() runs, only when that advice runs the closure.
 * Every dismiss() made from a listener is followed by AopAspect.dialogDismissAfter, even if
 * dismiss throws. The confirm control first calls the optional ConfirmOnclick callback. Static
 * join point descriptors are built once, when the class is initialised, before any instance
 * exists.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * The dialog implements View.OnClickListener, but no view in this file registers the dialog
 * itself; each control gets its own anonymous listener.
 */
public class UpdatePhoneDialog extends Dialog implements View.OnClickListener{
    private TextView tv_confirm;
    private TextView cancel;
    private ImageView iv_close;
    private Context context;
    private View view;
    /**
     * May be null. The confirm listener reads this field at click time, so setting it after
     * construction still takes effect.
     */
    private ConfirmOnclick confirmOnclick;

    public ConfirmOnclick getConfirmOnclick() {
        return confirmOnclick;
    }

    public void setConfirmOnclick(ConfirmOnclick confirmOnclick) {
        this.confirmOnclick = confirmOnclick;
    }

    /**
     * Show is requested while the constructor runs, so callers can't change the views before that
     * request.
     */
    public UpdatePhoneDialog(Context context) {
        super(context);
        this.context=context;
        initview();
    }
    @Override
    public void onClick(View v) {

    }

    public void initview() {
        try {
            // Because the parent is null, the layout params of the layout's root are ignored; the
            // window size is set explicitly further down.
            view = LayoutInflater.from(context).inflate(R.layout.update_phone_dialog, null);
            setContentView(view);
            tv_confirm = view.findViewById(R.id.tv_confirm);
            cancel = view.findViewById(R.id.cancel);
            iv_close = view.findViewById(R.id.iv_close);
            TextView confirmView = tv_confirm;
            View.OnClickListener confirmListener = new View.OnClickListener() {
                // Each listener builds its own dismiss descriptor, with the anonymous class as the
                // declaring type.
                private final StaticPart dismissPoint = makeDismissPoint(getClass(), 62);

                @Override
                public void onClick(View v) {
                    try {
                        // The confirm callback runs before dismiss. If it throws, dismiss and
                        // dialogDismissAfter are both skipped.
                        if(confirmOnclick != null){
                            confirmOnclick.confirm();
                        }
                        UpdatePhoneDialog dialog = UpdatePhoneDialog.this;
                        JoinPoint joinPoint = Factory.makeJP(dismissPoint, this, dialog);
                        // The finally block makes dialogDismissAfter run even when dismiss throws;
                        // that exception still propagates.
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                        }
                    } catch (Throwable e) {
                        // Any Throwable is rethrown unchanged, checked or not, and is not wrapped.
                        throw rethrow(e);
                    }
                }
            };
            // The join point records this dialog as the caller, the view as the target and the
            // listener as the argument, in the same order as the closure state.
            JoinPoint confirmPoint = Factory.makeJP(joinPoint0, this, confirmView, confirmListener);
            // 4112: flags describing how this/target/args are laid out in the closure state
            AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneDialog$AjcClosure1(
                    new Object[]{this, confirmView, confirmListener, confirmPoint}).linkClosureAndJoinPoint(4112),
                    confirmListener);

            TextView cancelView = cancel;
            // Unlike confirm, the cancel control only dismisses and calls no callback.
            View.OnClickListener cancelListener = new View.OnClickListener() {
                private final StaticPart dismissPoint = makeDismissPoint(getClass(), 68);

                @Override
                public void onClick(View v) {
                    try {
                        UpdatePhoneDialog dialog = UpdatePhoneDialog.this;
                        JoinPoint joinPoint = Factory.makeJP(dismissPoint, this, dialog);
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                        }
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                }
            };
            JoinPoint cancelPoint = Factory.makeJP(joinPoint1, this, cancelView, cancelListener);
            AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneDialog$AjcClosure3(
                    new Object[]{this, cancelView, cancelListener, cancelPoint}).linkClosureAndJoinPoint(4112),
                    cancelListener);

            ImageView closeView = iv_close;
            // The close icon behaves the same as cancel.
            View.OnClickListener closeListener = new View.OnClickListener() {
                private final StaticPart dismissPoint = makeDismissPoint(getClass(), 74);

                @Override
                public void onClick(View v) {
                    try {
                        UpdatePhoneDialog dialog = UpdatePhoneDialog.this;
                        JoinPoint joinPoint = Factory.makeJP(dismissPoint, this, dialog);
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                        }
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                }
            };
            JoinPoint closePoint = Factory.makeJP(joinPoint2, this, closeView, closeListener);
            AopAspect.aspectOf().setOnClickListenerAround(new UpdatePhoneDialog$AjcClosure5(
                    new Object[]{this, closeView, closeListener, closePoint}).linkClosureAndJoinPoint(4112),
                    closeListener);

            // The transparent window background replaces the default dialog backdrop, so only the
            // inflated layout is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            // Back presses and outside touches don't close the dialog, so its three controls are
            // the dismissal paths it offers.
            setCancelable(false);
            // Show is requested last, after the content, the listeners and the window layout are
            // all set.
            JoinPoint showPoint = Factory.makeJP(joinPoint3, this, this);
            AopAspect.aspectOf().dialogShowAround(new UpdatePhoneDialog$AjcClosure7(
                    new Object[]{this, this, showPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable e) {
            // A throwable from inflation or from any advice leaves the constructor unchanged.
            throw rethrow(e);
        }
    }

    //--------------------desc: AOP------------------------------
    static {
        // Runs when the class is initialised, so the descriptors exist before the first
        // constructor reads them.
        initJoinPoints();
    }
    /**
     * These declarations have no initialisers, so they don't overwrite what the static block
     * assigned; adding "= null" would wipe the values.
     */
    private static StaticPart joinPoint0;
    private static StaticPart joinPoint1;
    private static StaticPart joinPoint2;
    private static StaticPart joinPoint3;

    private static void initJoinPoints() {
        // Each descriptor names one intercepted call, either setOnClickListener on a TextView or
        // ImageView or show on the dialog. The trailing number is the source position recorded
        // with it.
        Factory factory = new Factory("UpdatePhoneDialog.java", UpdatePhoneDialog.class);
        joinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 56);
        joinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 65);
        joinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 71);
        joinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.UpdatePhoneDialog", "", "", "", "void"), 81);
    }

    // Join point for the dismiss() call made from inside a click listener
    private static StaticPart makeDismissPoint(Class<?> listenerType, int line) {
        // The listener's class, not the dialog's class, is recorded as the type that calls
        // dismiss.
        Factory factory = new Factory("UpdatePhoneDialog.java", listenerType);
        return factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.UpdatePhoneDialog", "", "", "", "void"), line);
    }

    /**
     * Reached through UpdatePhoneDialog$AjcClosure1.run when the advice proceeds; this is where
     * the confirm listener is actually attached.
     */
    final static void confirmClickBody(UpdatePhoneDialog updatePhoneDialog, TextView v, View.OnClickListener listener, JoinPoint joinPoint) {
        v.setOnClickListener(listener);
    }

    final static void cancelClickBody(UpdatePhoneDialog adDialog, TextView v, View.OnClickListener listener, JoinPoint joinPoint) {
        v.setOnClickListener(listener);
    }

    final static void closeClickBody(UpdatePhoneDialog adDialog, ImageView v, View.OnClickListener listener, JoinPoint joinPoint) {
        v.setOnClickListener(listener);
    }

    /**
     * Reached through UpdatePhoneDialog$AjcClosure7; initview passes the same instance as both
     * dialog arguments.
     */
    final static void showDialogBody(UpdatePhoneDialog adDialog, UpdatePhoneDialog showDialog, JoinPoint joinPoint) {
        showDialog.show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
        // RuntimeException return type exists so callers can write "throw rethrow(e)".
        throw (T) thrown;
    }

    /**
     * Callback for the confirm control, invoked before the dialog dismisses.
     */
    public interface ConfirmOnclick{
        void confirm();
    }
}
