package com.dorrovik.mall.groupbuy.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.PayMethodDetailVO;
import com.lanriza.kit.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A full-screen popup that lets the user pick one of two pay types from a list of
 * PayMethodDetailVO entries and reports the pick as a string code through OnSelectPayTypeListener,
 * dismissing itself afterwards.
 */
public class TakeAwayPayTypeDialog extends PopupWindow implements View.OnClickListener {

    private FragmentActivity mActivity;
    private CheckBox iv_type_wx, iv_type_offline;
    private TextView tv_type_wx, tv_type_offline, tv_type_wx_hint, tv_type_offline_hint;
    private OnSelectPayTypeListener listener;
    /**
     * The string codes passed to onSelect; they match the numeric codes 2 and 1 that setDatas
     * looks for in each entry's getCode().
     */
    public static final String PAY_TYPE_WX = "2";
    public static final String PAY_TYPE_OFFLINE = "1";
    private ConstraintLayout ll_type_wx, ll_type_offline;
    private View mask, mask1;

    public TakeAwayPayTypeDialog(FragmentActivity activity) {
        super(activity);
        this.mActivity = activity;
        // Matching the parent in both directions, together with the transparent background, lets
        // v_background fill the screen so a tap on it closes the popup.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the popup cover the whole screen, including the status bar area
            try {
                // If the field is missing or inaccessible, the exception is only printed and the
                // popup keeps PopupWindow's default layout behaviour.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, Boolean.valueOf(true));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_takeaway_pay_type, (ViewGroup) null, false);
        ll_type_wx = view.findViewById(R.id.ll_type_wx);
        ll_type_offline = view.findViewById(R.id.ll_type_offline);
        tv_type_wx = view.findViewById(R.id.tv_type_wx);
        tv_type_offline = view.findViewById(R.id.tv_type_offline);
        tv_type_wx_hint = view.findViewById(R.id.tv_type_wx_hint);
        tv_type_offline_hint = view.findViewById(R.id.tv_type_offline_hint);
        iv_type_wx = view.findViewById(R.id.iv_type_wx);
        iv_type_offline = view.findViewById(R.id.iv_type_offline);
        mask = view.findViewById(R.id.mask);
        mask1 = view.findViewById(R.id.mask1);
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.v_background).setOnClickListener(this);
        ll_type_wx.setOnClickListener(this);
        ll_type_offline.setOnClickListener(this);
        // The rows are made non-clickable, so selection happens only through the two CheckBoxes,
        // whose listeners are attached in setDatas.
        ll_type_wx.setClickable(false);
        ll_type_offline.setClickable(false);
        this.setContentView(view);
    }

    /**
     * The CheckBox click listeners are installed here, so taps on them do nothing until setDatas
     * has run; with a null list the listeners are still set but no row text, state or pre-check is
     * applied.
     */
    public void setDatas(List<PayMethodDetailVO> infos,int payType){
        PayMethodDetailVO tempInfo = null;
        PayMethodDetailVO offlineInfo = null;
        if (infos != null) {
            for (int i=0;i<infos.size();i++) {
                PayMethodDetailVO info=infos.get(i);
                // Entries with any code other than 2 or 1 are ignored, and if several share a code
                // the last one in the list wins.
                if (info!=null&&info.getCode()==2){
                    tempInfo = info;
                } else if (info!=null&&info.getCode()==1){
                    offlineInfo = info;
                }
            }
            // The WX row is shown only when a code-2 entry exists and AppUtils.isGoogleChannel
            // returns false; otherwise it is hidden even if the entry is usable.
            if (tempInfo != null && !AppUtils.isGoogleChannel(mActivity)) {
                ll_type_wx.setVisibility(View.VISIBLE);
                tv_type_wx.setText(tempInfo.getDesc());
                // A status of 1 makes the option selectable; any other status disables the
                // CheckBox, shows the entry's reason as a hint and shows the mask overlay over the
                // row.
                if (tempInfo.getStatus() == 1) {
                    iv_type_wx.setClickable(true);
                    iv_type_wx.setEnabled(true);
                    tv_type_wx_hint.setVisibility(View.GONE);
                } else {
                    iv_type_wx.setClickable(false);
                    iv_type_wx.setEnabled(false);
                    tv_type_wx_hint.setVisibility(View.VISIBLE);
                    tv_type_wx_hint.setText(tempInfo.getReason());
                }
                mask.setVisibility(tempInfo.getStatus() != 1 ? View.VISIBLE : View.GONE);

            } else {
                ll_type_wx.setVisibility(View.GONE);
            }

            // There is no else branch here, so without a code-1 entry the offline row keeps
            // whatever visibility and text the layout gave it.
            if (offlineInfo!=null) {
                tv_type_offline.setText(offlineInfo.getDesc());
                if (offlineInfo.getStatus() == 1) {
                    iv_type_offline.setClickable(true);
                    iv_type_offline.setEnabled(true);
                    tv_type_offline_hint.setVisibility(View.GONE);

                } else {
                    iv_type_offline.setClickable(false);
                    iv_type_offline.setEnabled(false);
                    tv_type_offline_hint.setVisibility(View.VISIBLE);
                    tv_type_offline_hint.setText(offlineInfo.getReason());
                }
                mask1.setVisibility(offlineInfo.getStatus() != 1 ? View.VISIBLE : View.GONE);
            }


            // payType pre-checks the matching box; any value other than 2 or 1 leaves both as they
            // were, and setChecked does not run the click listeners below.
            if(payType==2){
                iv_type_wx.setChecked(true);
            }else if(payType==1){
                iv_type_offline.setChecked(true);
            }
        }

        iv_type_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles its checked state before onClick runs, so isChecked is true
                // only when this tap just checked it; tapping an already checked box unchecks it
                // and nothing else happens.
                if (iv_type_wx.isChecked()) {
                    tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.color105));
                    tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
                    if(listener!=null){
                        listener.onSelect(PAY_TYPE_WX);
                    }
                    // The other box is not unchecked here, since the popup closes right after the
                    // listener is told.
                    dismiss();
                }
            }
        });
        iv_type_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_type_offline.isChecked()) {
                    tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
                    tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.color105));
                    if (listener!=null){
                        listener.onSelect(PAY_TYPE_OFFLINE);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon and the background close the popup; the row ids registered in the
        // constructor reach this method but match neither case.
        int i = v.getId();
        if (i == R.id.iv_cancel || i == R.id.v_background) {
            dismiss();
        }
    }

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * type is always PAY_TYPE_WX or PAY_TYPE_OFFLINE, sent just before the popup dismisses.
     */
    public interface OnSelectPayTypeListener {
        void onSelect(String type);
    }
}
