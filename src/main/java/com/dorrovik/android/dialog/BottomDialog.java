/*
 * Builds a full-width list dialog at the bottom of the screen with one button, filled from the
 * subclass's getList, with dividers between the rows. The button's listener is installed through
 * AopAspect's around advice, using join-point descriptions built when the class loads. A click
 * runs clickBtn, then dismisses the dialog and reports the dismissal to the aspect.
 */
package com.dorrovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.lanriza.kit.widget.SimpleDividerDecoration;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BottomDialog extends Dialog {
    /**
     * These descriptions of the two intercepted calls are built once in the static initializer and
     * reused for each join point created here.
     */
    private static JoinPoint.StaticPart setOnClickListenerJp;
    private static JoinPoint.StaticPart dismissJp;

    protected RecyclerView recyclerview;
    OnItemClick mOnItemClick;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BottomDialog.java", BottomDialog.class);
        setOnClickListenerJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "l", "", "void"), 59);
        dismissJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.dialog.BottomDialog", "", "", "", "void"), 61);
    }

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom, null));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
            recyclerview = findViewById(R.id.recyclerview);
            mBtn = findViewById(R.id.btn);
            // getList runs inside the constructor, before subclass field initializers run.
            List<BottomBean> list = getList();
            BottomDialog$RowAdapter adapter = new BottomDialog$RowAdapter(this, list, list);
            recyclerview.setAdapter(adapter);
            recyclerview.addItemDecoration(new SimpleDividerDecoration());
            Button button = mBtn;
            // clickBtn runs before dismiss, so if it throws, the dialog stays open.
            // dialogDismissAfter sits in finally, so the aspect is told even if dismiss throws.
            View.OnClickListener onClickListener = v -> {
                try {
                    clickBtn();
                    JoinPoint dismissJoinPoint = Factory.makeJP(dismissJp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(dismissJoinPoint);
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            };
            // setOnClickListener is not called directly. The call is wrapped in a closure and
            // passed with the listener to the around advice. The button gets its listener when
            // that closure runs.
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerJp, this, button, onClickListener);
            AopAspect.aspectOf().setOnClickListenerAround((new BottomDialog$AjcClosure1(new Object[] {this, button, onClickListener, joinPoint})).linkClosureAndJoinPoint(4112), onClickListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(BottomDialog dialog, Button button, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        button.setOnClickListener(onClickListener);
    }

    /**
     * Empty hook for subclasses, run before the dialog closes on a button click.
     */
    protected void clickBtn() {


    }

    protected Button mBtn;


    public interface OnItemClick {
        void onClick(BottomBean bottomBean, int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public abstract List<BottomBean> getList();

    /**
     * Throws the Throwable unchanged, checked or not. The cast to the erased T is unchecked, so no
     * throws clause is needed. It never returns; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
            throws T {
        throw (T) throwable;
    }
}
