/*
 * Tip dialog showing a fixed tips title and a caller-supplied message, passing its two button taps
 * to a GoToClick callback.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

public class ChooseAddressTipDialog extends CommonDialog {

    private Context context;


    /**
     * Must be set through setGoToClick before either button is tapped, as the listeners call it
     * without a null check.
     */
    public interface GoToClick{
        void onclick();
        void cancle();
    }

    private GoToClick goToClick;

    public GoToClick getGoToClick() {
        return goToClick;
    }

    public void setGoToClick(GoToClick goToClick) {
        this.goToClick = goToClick;
    }

    public ChooseAddressTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }

    /**
     * Listeners are attached only here, so the buttons do nothing until setData runs; the
     * parameter shadows the context field and holds the message text.
     */
    public void setData(String context){
        TextView title = findViewById(R.id.tv_title);
        TextView content = findViewById(R.id.tv_content);
        title.setText(this.context.getResources().getString(R.string.tips));
        content.setText(context);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView goTo = findViewById(R.id.tv_refund);
        // Cancel dismisses before notifying, while the other button only notifies, leaving
        // dismissal to the callback.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                goToClick.cancle();
            }
        });
        goTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToClick.onclick();
            }
        });
    }
}
