/*
 * Cancel-button handler for the tip dialog that GBDetailsConfirmSubscriber opens on an
 * order-confirm error; a click dismisses that dialog.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import com.dorrovik.mall.ui.dialog.CommTipDialog;

class GBDetailsCancelListener implements View.OnClickListener {
    final GBDetailsConfirmSubscriber subscriber;
    final CommTipDialog commTipDialog;

    GBDetailsCancelListener(GBDetailsConfirmSubscriber subscriber, CommTipDialog commTipDialog) {
        this.subscriber = subscriber;
        this.commTipDialog = commTipDialog;
    }

    @Override
    public void onClick(View v) {
        this.commTipDialog.dismiss();
    }
}
