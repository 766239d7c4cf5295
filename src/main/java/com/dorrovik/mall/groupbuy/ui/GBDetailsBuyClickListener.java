/*
 * Handles taps on the group-buy details page's buy button. Taps within TIME_INTERVAL of the last
 * handled one are ignored. A buyable offer with a pay type starts a confirm-order request whose
 * result goes to GBDetailsConfirmSubscriber, while an offer at its per-person limit shows a limit
 * dialog instead. The click timestamp and all the state it reads live on GBDetailsActivity.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderDialog;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;

class GBDetailsBuyClickListener extends OnLoginClickListener {
    final GBDetailsActivity activity;

    GBDetailsBuyClickListener(GBDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        //闸门,禁止过快点击报错，时间间隔1秒
        if (currentTimeMillis - activity.mLastClickTime >= GBDetailsActivity.TIME_INTERVAL) {
            if (activity.mGBDetails != null && activity.mGBDetails.getGroupBuy() != null) {

                if (activity.isCanBuy) {
                    // A pay type containing "3" sends "3", and any other non-empty value sends
                    // "4". An empty pay type returns before the timestamp update, so the next tap
                    // is not throttled.
                    String payType = null;
                    if (!TextUtils.isEmpty(activity.mGBDetails.getGroupBuy().getPayType())) {
                        if (activity.mGBDetails.getGroupBuy().getPayType().contains("3")) {
                            payType = "3";
                        } else {
                            payType = "4";
                        }
                    }
                    if (TextUtils.isEmpty(payType)) {
                        return;
                    }
                    LoadingDialog.show(activity);
                    GBHttpMethods.getInstance().groupBuyConfirmOrder(activity.mGBDetails.getGroupBuy().getId(), payType,
                            new GBDetailsConfirmSubscriber(this));
                } else {
                    ConfirmGroupOrderDialog confirmGroupOrderDialog = new ConfirmGroupOrderDialog(activity, R.layout.dialog_confirm_group_order);
                    confirmGroupOrderDialog.setData(activity.getString(R.string.tips), activity.getString(R.string.group_order_limit_tip, activity.mGBDetails.getGroupBuy().getPerBuyLimit()));
                    confirmGroupOrderDialog.show();
                }
            }
            // The timestamp is recorded even when details have not loaded, which throttles those
            // taps too.
            activity.mLastClickTime = currentTimeMillis;
        }
    }
}
