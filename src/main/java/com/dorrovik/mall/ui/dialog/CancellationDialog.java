/*
 * Shows a full-screen account-cancellation confirmation as soon as it is constructed, and on
 * confirm sends the stored reason to the server through HttpMethods. The dialog closes right after
 * the request starts, so the response callbacks work only through the stored context: they hide
 * the loading indicator, then log out and open MainActivity on 1 or open CancellationFailActivity
 * on -1. The close icon and cancel text only dismiss.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.login.CancellationFailActivity;
import com.lanriza.kit.net.ZSubscriber;

public class CancellationDialog extends Dialog implements
        View.OnClickListener {

    private Context context;
    private View view;
    private TextView tv_confirm,cancel;
    private ImageView iv_close;
    private String reason;

    public CancellationDialog(Context context,String reason){
        super(context);
        this.context= context;
        this.reason = reason;
        initview();
    }

    public void initview(){
        view= LayoutInflater.from(context).inflate(R.layout.cancellation_dialog,null);
        setContentView(view);
        tv_confirm=(TextView)view.findViewById(R.id.tv_confirm);
        cancel=(TextView)view.findViewById(R.id.cancel);
        iv_close=(ImageView)view.findViewById(R.id.iv_close);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before dismiss(), so closing the dialog does not stop it.
                cancellation(reason);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A transparent background plus MATCH_PARENT size leaves only the inflated layout visible
        // across the whole window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With back press disabled, the three listeners above are the only ways to close the
        // dialog.
        setCancelable(false);
        show();
    }

    @Override
    public void onClick(View v) {

    }

    public void cancellation(String reason){
        // The context must be a FragmentActivity here and an Activity in the callbacks, or these
        // casts throw ClassCastException.
        LoadingDialog.show((FragmentActivity) context);
        HttpMethods.getInstance().cancelllation(reason,new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // The indicator is hidden before branching, so it clears for every code; codes
                // other than 1 and -1 do nothing else.
                LoadingDialog.dismiss((Activity)context);
                // 1: account cancelled, -1: cancellation refused
                if(integer==1){
                    DataStore.getInstance().getMe().logout();
                    MainActivity.start(context);
                }else if(integer==-1){
                    CancellationFailActivity.startActivity(context);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the indicator is hidden and no screen is opened.
                LoadingDialog.dismiss((Activity)context);
            }
        });
    }
}
