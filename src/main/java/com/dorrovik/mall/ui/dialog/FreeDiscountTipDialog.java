/*
 * Cancelable tip dialog with a title and a content text. Its single bottom button opens a web page
 * in an in-app web view and then dismisses the dialog.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.dialog.CommonDialog;

public class FreeDiscountTipDialog extends CommonDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private Context context;

    public FreeDiscountTipDialog(Context context, int gravity) {
        super(context, gravity);
        this.context = context;
        // Lets the back key close the dialog.
        setCancelable(true);
    }

    /**
     * Only the bottom button is routed here. The context stored in the constructor is used to
     * start the web page activity.
     */
    @OnClick({R.id.btn_bottom_content})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_bottom_content:
                WebViewActivity.startActivity(context, "https://api.shop.example/app/InviteFriends/#/", "");
                dismiss();
                break;
        }
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }
}
