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
 * which close the dialog and then call the listener set with {@link #setOkClickListener} /
 * {@link #setCancelClickListener}. Subclasses that override onClick for their own views take
 * over these two views as well.
 *
 * @param <BV> the type of the ok view
 * @param <T>  the type of data the dialog shows
 */
public abstract class BaseDialog<BV extends View, T> extends Dialog implements View.OnClickListener {

    protected final View mContentView;
    protected BV mOkView;
    protected View mCancelView;
    private View.OnClickListener mOkClickListener;
    private View.OnClickListener mCancelClickListener;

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
        mOkClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        mCancelClickListener = listener;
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
     * Closes the dialog, then calls the ok listener.
     */
    protected void onOkClick(View v) {
        dismiss();
        if (mOkClickListener != null) {
            mOkClickListener.onClick(v);
        }
    }

    /**
     * Closes the dialog, then calls the cancel listener.
     */
    protected void onCancelClick(View v) {
        dismiss();
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(v);
        }
    }
}
