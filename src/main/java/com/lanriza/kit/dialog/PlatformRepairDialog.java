/*
 * Builds a full-screen dialog with a tip text, a contact button and a cancel button, and reports
 * its click-listener setup, showing and dismissal to a tracking aspect. The constructor inflates
 * the layout and wires both buttons. Each setOnClickListener call and the final show call is
 * wrapped in a closure, and the aspect receives that closure along with a join point describing
 * the call. The closures call back into the static helpers here, which make the real call.
 * Dismissals from either button are reported to the aspect after dismiss returns or throws.
 */
package com.lanriza.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanriza.kit.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlatformRepairDialog extends Dialog {
    public static final String KEY_TITLE="key_title";
    public static final String KEY_URL="key_url";

    // Closure flags expected by the AspectJ runtime for the woven calls below
    private static final int CLOSURE_FLAGS = 4112;

    // Join point descriptions reported to the tracking aspect
    private static final JoinPoint.StaticPart CONTACT_CLICK_PART;
    private static final JoinPoint.StaticPart CANCEL_CLICK_PART;
    private static final JoinPoint.StaticPart SHOW_PART;

    static {
        // Runs once when the class loads. The contact and cancel parts describe the same
        // TextView.setOnClickListener signature and differ only in the final number.
        Factory factory = new Factory("PlatformRepairDialog.java", PlatformRepairDialog.class);
        CONTACT_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 55);
        CANCEL_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 62);
        SHOW_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.lanriza.kit.dialog.PlatformRepairDialog", "", "", "", "void"),
                68);
    }

    /**
     * Callback run when the contact button is clicked, just before the dialog dismisses.
     */
    public interface MyOnClick {
        public void onclick();
    }
    /**
     * Used only to inflate the layout; kept from the constructor.
     */
    Context context;

    private TextView tipContent;
    private TextView tv_contact;
    private TextView cancel;

    /**
     * Must be set before the contact button is clicked, because its listener calls onclick
     * directly.
     */
    private MyOnClick myOnClick;
    private View view;
    public MyOnClick getMyOnClick() {
        return myOnClick;
    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }
    public PlatformRepairDialog(Context context) {
        // R.style.BaseDialog supplies the window theme. initview runs here, so the dialog is wired
        // and handed to the aspect for showing before the constructor returns.
        super(context, R.style.BaseDialog);
        this.context = context;
        initview();
    }
    public void initview() {
        try {
            // Inflated with a null parent, so the layout root's own layout params are not applied;
            // the window size is set below instead.
            view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_platform_repair, null);

            setContentView(view);

            Window dialogWindow = getWindow();
            // A fully transparent background plus MATCH_PARENT on both axes makes the window cover
            // the screen and show only the inflated layout.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialogWindow.setLayout( WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            tv_contact = (TextView) view.findViewById(R.id.tv_contact);
            cancel = (TextView) view.findViewById(R.id.cancel);
            tipContent=(TextView)view.findViewById(R.id.tipContent);
            View.OnClickListener contactListener = new View.OnClickListener() {
                // getClass() here is the anonymous listener class, so the static part records the
                // listener as the source of the dismiss call.
                private final JoinPoint.StaticPart dismissPart = dismissPart(getClass(), 59);

                @Override
                public void onClick(View v) {
                    try {
                        // The user callback runs first. If it throws, dismiss is skipped and the
                        // throwable is rethrown unchanged.
                        myOnClick.onclick();
                        JoinPoint jp = Factory.makeJP(dismissPart, this, PlatformRepairDialog.this);
                        try {
                            dismiss();
                        } finally {
                            // Placed in finally, so the aspect is told about the dismiss even when
                            // dismiss throws.
                            AopAspect.aspectOf().dialogDismissAfter(jp);
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            };
            // The join point carries this dialog as caller, the view as target and the listener as
            // argument.
            JoinPoint contactJp = Factory.makeJP(CONTACT_CLICK_PART, this, tv_contact, contactListener);
            // The listener is attached only when the aspect runs the closure, whose run calls
            // setContactClickListener with the same state.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SetContactClickClosure(new Object[]{this, tv_contact, contactListener, contactJp})
                            .linkClosureAndJoinPoint(CLOSURE_FLAGS),
                    contactListener);
            View.OnClickListener cancelListener = new View.OnClickListener() {
                private final JoinPoint.StaticPart dismissPart = dismissPart(getClass(), 65);

                @Override
                public void onClick(View v) {
                    try {
                        // Cancel only dismisses; no user callback is invoked.
                        JoinPoint jp = Factory.makeJP(dismissPart, this, PlatformRepairDialog.this);
                        try {
                            dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(jp);
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            };
            JoinPoint cancelJp = Factory.makeJP(CANCEL_CLICK_PART, this, cancel, cancelListener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SetCancelClickClosure(new Object[]{this, cancel, cancelListener, cancelJp})
                            .linkClosureAndJoinPoint(CLOSURE_FLAGS),
                    cancelListener);
            // Caller and target are both this dialog.
            JoinPoint showJp = Factory.makeJP(SHOW_PART, this, this);
            AopAspect.aspectOf().dialogShowAround(
                    new ShowDialogClosure(new Object[]{this, this, showJp}).linkClosureAndJoinPoint(CLOSURE_FLAGS));
        } catch (Throwable thrown) {
            // Any throwable from inflation, view lookup or the aspect leaves the constructor
            // unchanged, whether checked or not.
            throw rethrow(thrown);
        }
    }

    // Describes the dismiss() call made from a click listener of the given class
    private static JoinPoint.StaticPart dismissPart(Class<?> listenerClass, int line) {
        // A new factory per call, keyed to the listener class rather than the dialog.
        Factory factory = new Factory("PlatformRepairDialog.java", listenerClass);
        return factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.lanriza.kit.dialog.PlatformRepairDialog", "",
                        "", "", "void"), line);
    }

    /**
     * Only view and l are used; the parameter order matches the closure's state array.
     */
    static final void setContactClickListener(PlatformRepairDialog owningClass,TextView view, View.OnClickListener l,JoinPoint jp){
        view.setOnClickListener(l);
    }

    static final void setCancelClickListener(PlatformRepairDialog owningClass,TextView view, View.OnClickListener l,JoinPoint jp){
        view.setOnClickListener(l);
    }

    /**
     * Shows the dialog it is given; owningClass and jp are unused.
     */
    static final void showDialog(PlatformRepairDialog owningClass,PlatformRepairDialog dialog, JoinPoint jp){
        dialog.show();
    }

    /**
     * Null or empty text is ignored, leaving whatever text the tip view already has.
     */
    public void setContent(String text){
        if (!TextUtils.isEmpty(text)){
            tipContent.setText(text);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so no check
        // runs and checked throwables pass through. The return type only lets callers write throw.
        throw (T) thrown;
    }

}
