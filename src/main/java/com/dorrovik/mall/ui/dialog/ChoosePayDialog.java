/*
 * Shows a full-screen, non-cancelable dialog where the user reviews the delivery contact and
 * address, picks one of two payment methods, and reports the choice through a callback. The
 * constructor stores the address and payment-method data and calls initview. initview inflates the
 * layout, fills in the address, enables or greys out each method from its status, preselects the
 * default, and finally shows the dialog. The field payMethod holds the shared selection: initview
 * sets it from defaults, onClick updates it as checkboxes are tapped, and confirm hands it to the
 * listener. The listener can therefore be set after construction, as long as it is set before
 * confirm is tapped.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.PayMethodDetailVO;
import com.dorrovik.mall.entity.data.PayMethodVO;

import java.util.List;

public class ChoosePayDialog extends Dialog implements View.OnClickListener {



    public ConfirmOnclick getConfirmOnclick() {
        return confirmOnclick;
    }

    /**
     * Receives the chosen method code, 1 for offline or 2 for WeChat, when confirm is tapped with
     * a selection made.
     */
    public interface ConfirmOnclick{
        void confirm(int payMethod);
    }

    private Context context;


    private View view;
    private TextView tv_name, tv_phone, tv_address;
    private ConfirmOnclick confirmOnclick;
    private ImageView iv_close, iv_wx_pay, iv_offline_pay;
    private TextView tv_cancel, tv_confirm, tv_type_wx, tv_type_offline, tv_type_offline_hint, tv_type_wx_hint;
    private CheckBox iv_type_wx, iv_type_offline;
    private PayMethodVO payMethodVO;
    private AddressInfo addressInfo;
    /**
     * 0 means nothing is chosen yet, and confirm refuses to proceed while it stays 0.
     */
    private int payMethod = 0; // 1: 线下支付；2：微信支付

    /**
     * Builds and immediately shows the dialog; addressInfo and payMethodVO must be non-null
     * because initview dereferences both.
     */
    public ChoosePayDialog(Context context, PayMethodVO payMethodVO, AddressInfo addressInfo) {
        super(context);
        this.context = context;
        this.payMethodVO = payMethodVO;
        this.addressInfo = addressInfo;
        initview();
    }


    public void setConfirmOnclick(ConfirmOnclick confirmOnclick) {
        this.confirmOnclick = confirmOnclick;
    }

    public void initview(){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.choose_pay_dialog, null);
        setContentView(view);

        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(addressInfo.getContact());
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_phone.setText(addressInfo.getPhoneNum());
        tv_address = view.findViewById(R.id.tv_address);
        tv_address.setText(addressInfo.getDetailAddress());

        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);


        iv_type_wx = view.findViewById(R.id.iv_type_wx);
        iv_type_wx.setOnClickListener(this);
        iv_type_offline = view.findViewById(R.id.iv_type_offline);
        iv_type_offline.setOnClickListener(this);


        tv_type_wx = view.findViewById(R.id.tv_type_wx);
        tv_type_wx_hint = view.findViewById(R.id.tv_type_wx_hint);
        tv_type_offline = view.findViewById(R.id.tv_type_offline);
        tv_type_offline_hint = view.findViewById(R.id.tv_type_offline_hint);

        iv_wx_pay = view.findViewById(R.id.iv_wx_pay);
        iv_offline_pay = view.findViewById(R.id.iv_offline_pay);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //消除边距
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT); // 铺满屏幕
        PayMethodDetailVO weChatPayDetail = null;  // code == 2 是微信支付方式
        PayMethodDetailVO offlinPayDetail = null; // code == 1 是线下支付方式
        // A null list leaves both methods unconfigured and payMethod at 0, so tapping confirm only
        // shows the select-a-type toast.
        List<PayMethodDetailVO> payMethodDetailVOList = payMethodVO.getPayMethodDetailVOList();
        if (payMethodDetailVOList != null) {
            // If several entries share a code, the last one wins; null entries and entries with
            // other codes are ignored.
            for (int i = 0; i < payMethodDetailVOList.size(); i ++) {
                PayMethodDetailVO detailVO = payMethodDetailVOList.get(i);
                if (detailVO != null && detailVO.getCode() == 2) {
                    weChatPayDetail = detailVO;
                } else if (detailVO != null && detailVO.getCode() == 1) {
                    offlinPayDetail = detailVO;
                }
            }



            if (weChatPayDetail != null) {
                tv_type_wx.setText(weChatPayDetail.getDesc());
                // Status 1 means usable: the checkbox is enabled and the hint hidden; any other
                // status disables it and shows the reason text instead.
                if (weChatPayDetail.getStatus() == 1) {
                    if (weChatPayDetail.getIsDefault() == 1) {
                        iv_type_wx.setChecked(true);
                        payMethod = 2;
                    }
                    iv_type_wx.setClickable(true);
                    iv_type_wx.setEnabled(true);
                    tv_type_wx_hint.setVisibility(View.GONE);
                    tv_type_wx.setTextColor(context.getResources().getColor(R.color.black_111111));
                    tv_type_wx_hint.setTextColor(context.getResources().getColor(R.color.black_111111));
                    iv_wx_pay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wx_pay_1));
                } else {
                    iv_type_wx.setClickable(false);
                    iv_type_wx.setEnabled(false);
                    tv_type_wx.setTextColor(context.getResources().getColor(R.color.gray9));
                    tv_type_wx_hint.setTextColor(context.getResources().getColor(R.color.gray9));
                    iv_wx_pay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wx_pay_gray_1));
                    tv_type_wx_hint.setVisibility(View.VISIBLE);
                    tv_type_wx_hint.setText(weChatPayDetail.getReason());
                }
            }

            if (offlinPayDetail != null) {
                tv_type_offline.setText(offlinPayDetail.getDesc());
                if (offlinPayDetail.getStatus() == 1) {
                    // WeChat takes precedence: if both entries are marked default, WeChat was
                    // already checked above, so offline stays unchecked and payMethod remains 2.
                    if (offlinPayDetail.getIsDefault() == 1 && (!iv_type_wx.isChecked())) {
                        iv_type_offline.setChecked(true);
                        payMethod = 1;
                    }
                    iv_type_offline.setClickable(true);
                    iv_type_offline.setEnabled(true);
                    // Unlike WeChat, the offline hint stays visible while usable, showing the tip
                    // rather than the reason.
                    tv_type_offline_hint.setVisibility(View.VISIBLE);
                    tv_type_offline_hint.setText(offlinPayDetail.getTip());
                } else {
                    iv_type_offline.setClickable(false);
                    iv_type_offline.setEnabled(false);
                    tv_type_offline_hint.setVisibility(View.VISIBLE);
                    tv_type_offline_hint.setText(offlinPayDetail.getReason());
                }
            }
        }

        // Back presses and outside taps cannot close the dialog, so only the close icon and the
        // cancel button dismiss it.
        setCancelable(false);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (payMethod == 0) {
                Toast.makeText(context, R.string.select_pay_type, Toast.LENGTH_LONG).show();
                return;
            }
            if (confirmOnclick != null) {
                // The dialog is not dismissed here; it stays open after the callback runs.
                confirmOnclick.confirm(payMethod);
            }
        } else if (v.getId() == R.id.iv_type_wx) {
            // A CheckBox toggles itself before this listener runs, so checked is forced back to
            // true; tapping an already-selected method keeps it selected, and clearing the other
            // box keeps the choice exclusive.
            payMethod = 2;
            iv_type_wx.setChecked(true);
            iv_type_offline .setChecked(false);
        } else if (v.getId() == R.id.iv_type_offline) {
            payMethod = 1;
            iv_type_wx.setChecked(false);
            iv_type_offline .setChecked(true);
        }
    }
}
