package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.BusinessTimeDto;
import com.lanriza.kit.dialog.CommonDialog;

/**
 * Shown on entering a store that is closed (business status other than 1). It says so (tv_title)
 * and shows the store's opening hours in tipContent; tv_save closes it, and the store can still
 * be browsed.
 */
public class MerchantCloseDialog extends CommonDialog {

    private final TextView tipContent;

    public MerchantCloseDialog(Activity context) {
        super(context, R.layout.dialog_merchant_close);
        setCanceledOnTouchOutside(true);
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(R.string.merchant_close);
        }
        tipContent = findViewById(R.id.tipContent);
    }

    /**
     * Shows the opening hours of the entry: up to three ranges, one per line, each written only
     * when its start is set, e.g. "09:00-14:00\n17:00-22:00". With no range (or null) the hours
     * line is cleared.
     */
    public void setBusinessTime(BusinessTimeDto time) {
        if (tipContent == null) {
            return;
        }
        String text = "";
        if (time != null) {
            text = appendRange(text, time.getStartTime1(), time.getEndTime1());
            text = appendRange(text, time.getStartTime2(), time.getEndTime2());
            text = appendRange(text, time.getStartTime3(), time.getEndTime3());
        }
        if (TextUtils.isEmpty(text)) {
            tipContent.setText("");
        } else {
            tipContent.setText(String.format(getContext().getString(R.string.business_time), text));
        }
    }

    private static String appendRange(String text, String start, String end) {
        if (TextUtils.isEmpty(start)) {
            return text;
        }
        String range = start + "-" + (end == null ? "" : end);
        return TextUtils.isEmpty(text) ? range : text + "\n" + range;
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
