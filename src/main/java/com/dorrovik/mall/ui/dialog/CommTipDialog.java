/*
 * Tip dialog built on CommonDialog that binds the layout's ok, cancel and message views and lets
 * callers set the message text.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

public class CommTipDialog extends CommonDialog {


    TextView tipContent;




    public CommTipDialog(Context context, int resId) {
        super(context, resId);
        tipContent = findViewById(R.id.tipContent);
    }

    public CommTipDialog(Context context, int resId, boolean isCancelAble) {
        super(context, resId);
        this.setCancelable(isCancelAble);
        tipContent = findViewById(R.id.tipContent);
    }


    @Override
    protected int getOkViewId() {
        return R.id.tv_save;
    }

    public void setTitle(String title) {

    }

    //给消息内容赋值
    public void setContent(String content) {
        // Does nothing when the layout lacks tipContent or content is null or empty, so earlier
        // text stays; the two-character sequence backslash-n becomes a real newline, so "a\nb"
        // typed literally shows on two lines.
        if (tipContent != null) {
            if (!TextUtils.isEmpty(content)) {
                content = content.replace("\\n", "\n").replace("\\r", "\r");
                tipContent.setText(content);
            }
        }
    }

    @Override
    protected int getCancelViewId() {
        return R.id.cancel;
    }

}
