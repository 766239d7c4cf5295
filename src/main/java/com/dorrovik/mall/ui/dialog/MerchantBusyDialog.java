package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

/**
 * Shown on entering a store that is open but not taking orders for now (order status 0). It says
 * so (tv_title, tipContent) and tv_save closes it; the store can still be browsed.
 */
public class MerchantBusyDialog extends CommonDialog {

    public MerchantBusyDialog(Activity context) {
        super(context, R.layout.dialog_merchant_busy);
        setCanceledOnTouchOutside(true);
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(R.string.merchant_busy);
        }
        TextView content = findViewById(R.id.tipContent);
        if (content != null) {
            content.setText(R.string.merchant_busy_tip);
        }
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_save;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }
}
