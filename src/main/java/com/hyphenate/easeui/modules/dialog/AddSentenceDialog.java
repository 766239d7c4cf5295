/*
 * Shows an AlertDialog with a text field and Finish and Save buttons, built in onCreateDialog from
 * the add_sentence_dialog layout. Each button's listener goes through AopAspect's around hook with
 * its own closure (AjcClosure1 for Finish, AjcClosure3 for Save), and the closure calls the
 * matching setOnClickListener_aroundBody method. Finish only dismisses the dialog. Save checks
 * that the text is not empty and hands it to onSaveOnclickListener, leaving dismissal to that
 * listener, so the listener must be set before Save is clicked. Any throwable raised during setup
 * is rethrown unchecked.
 */
package com.hyphenate.easeui.modules.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.hyphenate.easeui.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddSentenceDialog extends DialogFragment {
    /**
     * One join point per button: staticPart0 for Finish, staticPart1 for Save.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private TextView tv_finish;
    private TextView tv_save;
    private View view;
    private EditText et_content;
    /**
     * Receives the entered text on Save; the dialog never closes itself after a save, so this
     * receiver decides when to dismiss it.
     */
    private onSaveOnclickListener onSaveOnclickListener;

    static {
        initJoinPoints();
    }

    // Join points describing the TextView.setOnClickListener calls handed to AopAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AddSentenceDialog.java", AddSentenceDialog.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 42);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 48);
    }

    public AddSentenceDialog.onSaveOnclickListener getOnSaveOnclickListener() {
        return onSaveOnclickListener;
    }

    public void setOnSaveOnclickListener(AddSentenceDialog.onSaveOnclickListener onSaveOnclickListener) {
        this.onSaveOnclickListener = onSaveOnclickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Inflated with a null parent because builder.setView supplies the container, so the
            // root element's layout params are not applied.
            view = requireActivity().getLayoutInflater().inflate(R.layout.add_sentence_dialog,null);
            builder.setView(view);
            tv_finish = view.findViewById(R.id.tv_finish);
            tv_save = view.findViewById(R.id.tv_save);
            et_content = view.findViewById(R.id.et_content);
            View.OnClickListener finishListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            };
            // the listeners are set through the AopAspect click hook
            JoinPoint finishPoint = Factory.makeJP(staticPart0, this, tv_finish, finishListener);
            // CommonFragment-style order: index 0 is the dialog, 1 the TextView, 2 the listener
            // and 3 the join point, matching what AddSentenceDialog$AjcClosure1.run reads.
            Object[] finishArgs = {this, tv_finish, finishListener, finishPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new AddSentenceDialog$AjcClosure1(finishArgs).linkClosureAndJoinPoint(4112), finishListener);

            View.OnClickListener saveListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty checks only for null or zero length, so whitespace-only
                    // text such as "  " passes and is saved as is.
                    if (TextUtils.isEmpty(et_content.getText().toString())){
                        Toast.makeText(getContext(), R.string.pls_enter_common_terms, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Passes the raw, untrimmed text.
                    onSaveOnclickListener.onSave(et_content.getText().toString());
                }
            };
            JoinPoint savePoint = Factory.makeJP(staticPart1, this, tv_save, saveListener);
            // Same positional layout as finishArgs, read by AddSentenceDialog$AjcClosure3.run.
            Object[] saveArgs = {this, tv_save, saveListener, savePoint};
            AopAspect.aspectOf().setOnClickListenerAround(new AddSentenceDialog$AjcClosure3(saveArgs).linkClosureAndJoinPoint(4112), saveListener);

            // Both listeners are attached before create, so the dialog's view already has its
            // handlers when it is shown.
            return builder.create();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(AddSentenceDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Identical to setOnClickListener_aroundBody0, but reached from the Save closure instead of
     * the Finish one.
     */
    static final void setOnClickListener_aroundBody2(AddSentenceDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has a single method, so it can be implemented as a lambda.
     */
    public interface onSaveOnclickListener {
        public void onSave(String content);
    }
}
