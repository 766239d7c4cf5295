/*
 * Shows a notice's title and push content in a CommonDialog whose layout the caller chooses. It
 * names iv_close and tv_1 as the cancel and OK view ids, and setData fills tv_title and
 * tv_content.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.dialog.CommonDialog;

public class Word2NoticeDialog extends CommonDialog {
    private NoticePush mNoticePush;

    public Word2NoticeDialog(Context context,int layoutResID) {
        super(context, layoutResID);
    }

    public Word2NoticeDialog(Context context, int layoutResID, boolean cancelable) {
        super(context, layoutResID);
        setCancelable(cancelable);
    }

    @Override
    protected int getCancelViewId() {
        return R.id.iv_close;
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_1;
    }

    public void setData(NoticePush noticePush){
        this.mNoticePush = noticePush;

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);

        // A null notice, or a layout without tv_title or tv_content, fails here with
        // NullPointerException.
        tv_title.setText(mNoticePush.getTitle());
        tv_content.setText(mNoticePush.getPushContent());
    }
}
