/*
 * A full-screen dialog with a tip text and two clickable views. Their listener registrations and
 * the show call go through the AopAspect tracking aspect as AspectJ join points. The static
 * initializer builds the join point descriptions. The constructor stores the context and runs
 * initview, which inflates the layout, creates each listener and hands its registration to the
 * aspect through a closure that calls back into the static aroundBody methods. Both listeners
 * dismiss the dialog and then report the dismissal to the aspect. The contact listener calls the
 * MyOnClick callback first.
 */
package com.lanriza.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanriza.kit.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderLimitDialog extends Dialog {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";
    /**
     * These static join point descriptions cover the two listener registrations and the show call.
     * The static initializer fills them before any instance exists, and every instance shares
     * them.
     */
    private static JoinPoint.StaticPart contactClickPart = null;
    private static JoinPoint.StaticPart cancelClickPart = null;
    private static JoinPoint.StaticPart showPart = null;
    private TextView tv_contact;
    private TextView cancel;
    Context context;
    private View view;
    private TextView tipContent;
    /**
     * The contact listener reads this callback at click time, so setting it after construction
     * still works. If it is null when that view is clicked, a NullPointerException is thrown.
     */
    private MyOnClick myOnClick;

    static {
        initStaticParts();
    }

    // Join point descriptions used by the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("OrderLimitDialog.java", OrderLimitDialog.class);
        contactClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 55);
        cancelClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 62);
        showPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.lanriza.kit.dialog.OrderLimitDialog", "", "", "", "void"), 68);
    }

    public MyOnClick getMyOnClick() {
        return myOnClick;
    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }


    public OrderLimitDialog(Context context) {
        super(context, R.style.BaseDialog);
        // The context must be stored before initview, which inflates the layout from it.
        this.context = context;
        initview();
    }

public interface MyOnClick {
    void onclick();

}
    public void initview() {
        // Any failure, checked or not, is rethrown through sneakyThrow, so the constructor needs
        // no throws clause.
        try {
            // Inflating with a null parent drops the root's own layout params, and the window is
            // then stretched to match the parent in both dimensions.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_order_limit, null);
            setContentView(view);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            tv_contact = (TextView) view.findViewById(R.id.tv_contact);
            cancel = (TextView) view.findViewById(R.id.cancel);
            tipContent = (TextView) view.findViewById(R.id.tipContent);


            View.OnClickListener contactListener = new View.OnClickListener() {
                private final Factory factory = new Factory("OrderLimitDialog.java", getClass());
                private final JoinPoint.StaticPart dismissPart = factory.makeSJP("method-call",
                        factory.makeMethodSig("1", "dismiss", "com.lanriza.kit.dialog.OrderLimitDialog", "", "",
                        "", "void"), 59);

                @Override
                public void onClick(View view) {
                    try {
                        // The callback runs before dismiss. dialogDismissAfter sits in finally, so
                        // the aspect is told of the dismissal even if dismiss throws.
                        myOnClick.onclick();
                        OrderLimitDialog dialog = OrderLimitDialog.this;
                        JoinPoint point = Factory.makeJP(dismissPart, this, dialog);
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(point);
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            };
            // tv_contact gets its listener only if the aspect runs this closure, because
            // setOnClickListener_aroundBody0 is the one place the listener is set.
            JoinPoint contactPoint = Factory.makeJP(contactClickPart, this, tv_contact, contactListener);
            // 4112: flags passed to the around closure as the woven code does
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderLimitDialog$AjcClosure1(new Object[]{this, tv_contact, contactListener, contactPoint})
                            .linkClosureAndJoinPoint(4112), contactListener);
            View.OnClickListener cancelListener = new View.OnClickListener() {
                private final Factory factory = new Factory("OrderLimitDialog.java", getClass());
                private final JoinPoint.StaticPart dismissPart = factory.makeSJP("method-call",
                        factory.makeMethodSig("1", "dismiss", "com.lanriza.kit.dialog.OrderLimitDialog", "", "",
                        "", "void"), 65);

                @Override
                public void onClick(View view) {
                    try {
                        OrderLimitDialog dialog = OrderLimitDialog.this;
                        JoinPoint point = Factory.makeJP(dismissPart, this, dialog);
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(point);
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            };
            // The cancel view is routed the same way, and its listener only dismisses the dialog
            // and reports the dismissal.
            JoinPoint cancelPoint = Factory.makeJP(cancelClickPart, this, cancel, cancelListener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderLimitDialog$AjcClosure3(new Object[]{this, cancel, cancelListener, cancelPoint})
                            .linkClosureAndJoinPoint(4112), cancelListener);
            // Building the dialog also hands its show join point to the aspect. If the aspect runs
            // the closure, show_aroundBody4 shows the dialog from inside the constructor.
            JoinPoint showPoint = Factory.makeJP(showPart, this, this);
            AopAspect.aspectOf().dialogShowAround(
                    new OrderLimitDialog$AjcClosure5(new Object[]{this, this, showPoint})
                            .linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(OrderLimitDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(OrderLimitDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void show_aroundBody4(OrderLimitDialog dialog, OrderLimitDialog target, JoinPoint point) {
        target.show();
    }

    public void setContent(String content) {
        // TextUtils.isEmpty is true for null or zero-length text, so such content leaves the
        // current tip text unchanged.
        if (!TextUtils.isEmpty(content)) {
            tipContent.setText(content);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, so this unchecked cast lets a checked Throwable
        // through without being declared. The RuntimeException return type lets call sites write
        // throw sneakyThrow(...), because the method never returns normally.
        throw (T) thrown;
    }

}
