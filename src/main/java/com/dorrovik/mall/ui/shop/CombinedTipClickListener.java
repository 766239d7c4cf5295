/*
 * Opens the combined-order tip dialog from the store page banner on each click.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.CommTipDialog;

class CombinedTipClickListener implements View.OnClickListener {

    final ShopActivity activity;

    CombinedTipClickListener(ShopActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        final CommTipDialog commTipDialog = new CommTipDialog(activity, R.layout.dialog_combined_tip);
        // A fresh dialog is built on every click, so the cancel listener is given this exact
        // instance to dismiss.
        commTipDialog.setCancelClickListener(new CombinedTipCancelListener(CombinedTipClickListener.this, commTipDialog));
        commTipDialog.show();
    }
}
