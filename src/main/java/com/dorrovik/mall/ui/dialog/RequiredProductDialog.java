package com.dorrovik.mall.ui.dialog;

import android.content.Context;

/**
 * Tells the user that a required item of the store (for example cutlery or a packing fee item) is
 * not in the cart. tipContent shows the message; tv_save ("go and select") closes the dialog and
 * runs the listener given to setOkClickListener; cancel only closes it.
 */
public class RequiredProductDialog extends CommTipDialog {

    public RequiredProductDialog(Context context, int resId, boolean isCancelAble) {
        super(context, resId, isCancelAble);
        setCanceledOnTouchOutside(isCancelAble);
    }
}
