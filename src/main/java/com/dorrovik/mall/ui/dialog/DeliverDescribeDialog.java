package com.dorrovik.mall.ui.dialog;

import android.content.Context;

/**
 * Explains how the delivery fee of an order was worked out (free delivery, reductions). The
 * text comes from the order (setContent); the layout given by the caller
 * (dialog_free_deliver_describe) shows it in tipContent, and tv_save closes the dialog.
 */
public class DeliverDescribeDialog extends CommTipDialog {

    public DeliverDescribeDialog(Context context, int resId) {
        super(context, resId);
        setCanceledOnTouchOutside(true);
    }
}
