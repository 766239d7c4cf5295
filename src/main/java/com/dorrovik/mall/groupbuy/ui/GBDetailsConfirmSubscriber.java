/*
 * Receives the confirm-order result for GBDetailsBuyClickListener. A non-null response opens
 * GBSubmitOrderActivity with the activity's loaded details, and an ApiException with code 10001
 * shows its message in a tip dialog. Both paths close the loading dialog that the click listener
 * opened.
 */
package com.dorrovik.mall.groupbuy.ui;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.lanriza.kit.net.ApiException;
import com.lanriza.kit.net.ZSubscriber;

class GBDetailsConfirmSubscriber extends ZSubscriber<ConfirmOrderResponse> {
    final GBDetailsBuyClickListener listener;

    GBDetailsConfirmSubscriber(GBDetailsBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ConfirmOrderResponse confirmOrderResponse) {
        if(confirmOrderResponse!=null){
            GBSubmitOrderActivity.startActivity(listener.activity,listener.activity.mGBDetails,confirmOrderResponse);
        }
        // Runs even for a null response, so the loading dialog closes although no screen opens.
        LoadingDialog.dismissed();
    }


    @Override
    public void onError(Throwable e) {
        // The base class handles every error first; only ApiException code 10001 additionally
        // shows the tip dialog.
        super.onError(e);
        if (e instanceof ApiException) {
            if (((ApiException) e).getErrorCode() == 10001) {
                CommTipDialog commTipDialog = new CommTipDialog(listener.activity, R.layout.dialog_gb_submit_order);
                commTipDialog.setCancelClickListener(new GBDetailsCancelListener(this, commTipDialog));
                commTipDialog.setContent(e.getMessage());
                commTipDialog.show();
            }
        }
        LoadingDialog.dismissed();
    }

}
