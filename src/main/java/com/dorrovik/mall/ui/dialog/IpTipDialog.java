package com.dorrovik.mall.ui.dialog;

import android.content.Context;

/**
 * Shown when the backend refuses to create an order because of where the request comes from
 * (errorCode 3 of the order generation). It shows the backend's message in tipContent; tv_save
 * closes it.
 */
public class IpTipDialog extends CommTipDialog {

    public IpTipDialog(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Shows msg as the tip; null or empty keeps the layout's text.
     */
    public void setData(String msg) {
        setContent(msg);
    }
}
