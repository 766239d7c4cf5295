package com.lanriza.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Dialog base of the kit. The constructor sets the given content view and binds it with
 * ButterKnife, so subclass fields are ready right after super(). The dialog is the click listener
 * of the views with ids {@link #getOkViewId()} and {@link #getCancelViewId()} (0 = none):
 * {@link #onClick(View)} sends them to {@link #onOkClick(View)} / {@link #onCancelClick(View)},
 * which call the listener set with {@link #setOkClickListener} / {@link #setCancelClickListener}
 * and then close the dialog. Subclasses that override onClick for their own views take
 * over these two views as well.
 *
 * @param <BV> the type of the ok view
 * @param <T>  the type of data the dialog shows
 */
public abstract class BaseDialog<BV extends View, T> extends Dialog implements View.OnClickListener {

    protected final View mContentView;
    protected BV mOkView;
    protected View mCancelView;
    protected View.OnClickListener okClickListener;
    protected View.OnClickListener cancelClickListener;

    @SuppressWarnings("unchecked")
    public BaseDialog(Context context, int themeResId, View content) {
        super(context, themeResId);
        mContentView = content;
        setContentView(content);
        ButterKnife.bind(this, content);
        if (getOkViewId() != 0) {
            mOkView = (BV) content.findViewById(getOkViewId());
            if (mOkView != null) {
                mOkView.setOnClickListener(this);
            }
        }
        if (getCancelViewId() != 0) {
            mCancelView = content.findViewById(getCancelViewId());
            if (mCancelView != null) {
                mCancelView.setOnClickListener(this);
            }
        }
    }

    /**
     * Id of the view that confirms, 0 for none.
     */
    protected abstract int getOkViewId();

    /**
     * Id of the view that cancels, 0 for none.
     */
    protected abstract int getCancelViewId();

    public void setOkClickListener(View.OnClickListener listener) {
        okClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != 0 && id == getOkViewId()) {
            onOkClick(v);
        } else if (id != 0 && id == getCancelViewId()) {
            onCancelClick(v);
        }
    }

    /**
     * Calls the ok listener (the dialog is still showing), then closes the dialog.
     */
    protected void onOkClick(View v) {
        if (okClickListener != null) {
            okClickListener.onClick(v);
        }
        dismiss();
    }

    /**
     * Calls the cancel listener, then closes the dialog.
     */
    protected void onCancelClick(View v) {
        if (cancelClickListener != null) {
            cancelClickListener.onClick(v);
        }
        dismiss();
    }
}
