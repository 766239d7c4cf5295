package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovik.mall.R;

/**
 * Bottom popup with a call action and a message action, used to contact the merchant (no-arg
 * constructor, the layout's own texts) or the rider (labels given). While it is shown the activity
 * window is dimmed to half alpha. Any tap on an action or on cancel closes it.
 */
public class ContactDialog {
    private PopupWindow pop;
    private ContactListener mContactListener;
    /**
     * Empty by default, so the no-arg constructor keeps the layout's own texts and icons.
     */
    private String callName = "";
    private String msgName = "";

    public ContactDialog(String callName, String msgName) {
        this.callName = callName;
        this.msgName = msgName;
    }

    public ContactDialog() {
    }

    /**
     * Layout of the popup; it holds lin_call/iv_call/tv_call, lin_msg/iv_msg/tv_msg and tv_cancel.
     */
    protected int getLayoutId() {
        return R.layout.contact_dialog;
    }

    public void showPop(final Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        View view = View.inflate(context, getLayoutId(), null);
        View lin_msg = view.findViewById(R.id.lin_msg);
        View lin_call = view.findViewById(R.id.lin_call);
        TextView tv_call = view.findViewById(R.id.tv_call);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView iv_call = view.findViewById(R.id.iv_call);
        ImageView iv_msg = view.findViewById(R.id.iv_msg);
        // Custom labels mean the rider is contacted, so the rider icons go with them.
        if (!TextUtils.isEmpty(callName)) {
            if (tv_call != null) {
                tv_call.setText(callName);
            }
            if (iv_call != null) {
                iv_call.setImageResource(R.drawable.ic_rider_phone);
            }
        }
        if (!TextUtils.isEmpty(msgName)) {
            if (tv_msg != null) {
                tv_msg.setText(msgName);
            }
            if (iv_msg != null) {
                iv_msg.setImageResource(R.drawable.ic_rider_msg);
            }
        }

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background lets an outside touch or back close the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        setWindowAlpha(context, 0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context, 1f);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so a listener that starts another screen leaves no popup behind.
                closePopupWindow();
                int id = v.getId();
                if (id == R.id.lin_msg) {
                    if (mContactListener != null) {
                        mContactListener.onMessageClick();
                    }
                } else if (id == R.id.lin_call) {
                    if (mContactListener != null) {
                        mContactListener.onCallClick();
                    }
                }
            }
        };
        if (lin_call != null) {
            lin_call.setOnClickListener(listener);
        }
        if (lin_msg != null) {
            lin_msg.setOnClickListener(listener);
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(listener);
        }
    }

    private static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Closes the popup; a second call does nothing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            PopupWindow popupWindow = pop;
            pop = null;
            popupWindow.dismiss();
        }
    }

    public ContactListener getContactListener() {
        return mContactListener;
    }

    public void setContactListener(ContactListener contactListener) {
        this.mContactListener = contactListener;
    }

    /**
     * The two actions of the popup: call (telephone) and message (chat).
     */
    public interface ContactListener {
        void onCallClick();

        void onMessageClick();
    }
}
