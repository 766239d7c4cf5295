/*
 * Closes the combined-order tip dialog when its cancel control is tapped; CombinedTipClickListener
 * creates one for each dialog it opens, bound to that same dialog.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import com.dorrovik.mall.ui.dialog.CommTipDialog;

class CombinedTipCancelListener implements View.OnClickListener {

    final CombinedTipClickListener tipListener;
    final CommTipDialog commTipDialog;

    CombinedTipCancelListener(CombinedTipClickListener tipListener, CommTipDialog commTipDialog) { this.tipListener = tipListener; this.commTipDialog = commTipDialog; }

    @Override
    public void onClick(View v) {
        commTipDialog.dismiss();
    }
}
