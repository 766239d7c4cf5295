/*
 * A non-cancelable confirm-refund dialog built on CommonDialog. The caller sets a RefudnClick
 * listener and then calls setData, which fills the title, picks one of two description strings by
 * type and wires the cancel and refund buttons.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

public class RefundTipDialog extends CommonDialog {

    private Context context;
    private int type;

    public RefudnClick getRefudnClick() {
        return refudnClick;
    }

    public void setRefudnClick(RefudnClick refudnClick) {
        this.refudnClick = refudnClick;
    }

    private RefudnClick refudnClick;

    /**
     * The second argument goes to CommonDialog, while i is stored as the type that setData checks.
     * A value of 1 selects confirm_refund_tip, and any other value selects confirm_refund_tip1.
     */
    public RefundTipDialog(Context context, int type,int i) {
        super(context, type);
        setCancelable(false);//按返回键不会退出
        this.type=i;
        this.context = context;
    }

    /**
     * Looks views up by id, so it must run once the dialog's content view exists.
     */
    public void setData(){

        TextView title = findViewById(R.id.tv_title);
        TextView desc = findViewById(R.id.tv_content);
        title.setText(context.getResources().getString(R.string.confirm_refund));
        if (type==1) {
            desc.setText(context.getResources().getString(R.string.confirm_refund_tip));
        }else {
            desc.setText(context.getResources().getString(R.string.confirm_refund_tip1));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        findViewById(R.id.tv_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The refund button does not dismiss the dialog itself; closing it is left to the
               // listener.
               refudnClick.onclick();
            }
        });
    }

    public interface RefudnClick{
        void onclick();
    }
    @Override
    protected int getCancelViewId() {
        return 0;
    }


    @Override
    protected int getOkViewId() {
        return 0;
    }

}
