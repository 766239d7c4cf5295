package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

/**
 * Asked at login when the account has been cancelled (deleted): logging in again restores it.
 * Constructing the dialog shows it. tv_confirm closes it and calls the {@link ConfirmOnclick}
 * set with setConfirmOnclick (the login goes on); cancel only closes it.
 */
public class IsCancellationDialog extends CommonDialog {

    public interface ConfirmOnclick {
        void confirm();
    }

    private ConfirmOnclick mConfirmOnclick;

    public IsCancellationDialog(Activity context) {
        super(context, R.layout.dialog_is_cancellation);
        setCancelable(false);
        TextView content = findViewById(R.id.tipContent);
        if (content != null) {
            content.setText(R.string.is_cancellation_tip);
        }
        if (!context.isFinishing()) {
            show();
        }
    }

    public void setConfirmOnclick(ConfirmOnclick confirmOnclick) {
        mConfirmOnclick = confirmOnclick;
    }

    @Override
    protected void onOkClick(View v) {
        super.onOkClick(v);
        if (mConfirmOnclick != null) {
            mConfirmOnclick.confirm();
        }
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_confirm;
    }

    @Override
    protected int getCancelViewId() {
        return R.id.cancel;
    }
}
