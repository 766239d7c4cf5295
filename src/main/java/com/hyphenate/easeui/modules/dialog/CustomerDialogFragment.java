/*
 * Shows a full-screen dialog with up to two customer-service contacts, taken from the first two
 * entries of a list. Tapping a contact's row dials its phone number and closes the dialog. Tapping
 * its copy label puts that entry's wechat value on the clipboard and shows a toast. The
 * constructor stores the context and list, then calls init, which inflates the layout, binds the
 * views, fills the fields and finally calls show. The call and copy handlers do nothing while
 * their string is empty.
 */
package com.hyphenate.easeui.modules.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.CustomerInfo;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.ResourceUtil;

import java.util.List;

public class CustomerDialogFragment extends Dialog {
    private ImageView iv_finish;
    private TextView tv_phone_one;
    private TextView tv_phone_two;
    private TextView tv_copy_one;
    private TextView tv_copy_two;
    private LinearLayout lin_phone_one;
    private LinearLayout lin_phone_two;
    /**
     * Empty defaults keep a row's handlers inactive when the list has no entry for it.
     * TextUtils.isEmpty also treats a null value from the getters as empty.
     */
    private String phoneOne = "";
    private String phoneTwo = "";
    private String whatsOne = "";
    private String whatsTwo = "";
    private View view;
    private Context context;
    /**
     * Only init reads this, and it calls size() on it, so the list must be non-null when the
     * dialog is constructed.
     */
    List<CustomerInfo.CustomerBean> customerInfos;


    /**
     * Building the dialog also displays it, because init ends with show(), so callers do not call
     * show themselves.
     */
    public CustomerDialogFragment(Context context, List<CustomerInfo.CustomerBean> customerInfos) {
        super(context);
        this.context = context;
        this.customerInfos = customerInfos;
        init();

    }

    public void init() {
        view = LayoutInflater.from(context).inflate(R.layout.customer_dialogfragment, null);
        setContentView(view);
        // A transparent window background plus a match-parent window size let the inflated layout
        // draw the whole screen instead of sitting inside the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDialogFragment.this.dismiss();
            }
        });
        tv_phone_one = (TextView) view.findViewById(R.id.tv_phone_one);
        tv_phone_two = (TextView) view.findViewById(R.id.tv_phone_two);
        // For example, a one-entry list fills only row one. Row two keeps its layout text and
        // empty strings, so tapping it neither dials nor copies.
        if (customerInfos.size() > 0) {
            tv_phone_one.setText(customerInfos.get(0).getPhoneNum());
            phoneOne = customerInfos.get(0).getPhoneNum();
            whatsOne = customerInfos.get(0).getWechat();
        }
        if (customerInfos.size() > 1) {
            tv_phone_two.setText(customerInfos.get(1).getPhoneNum());
            phoneTwo = customerInfos.get(1).getPhoneNum();
            whatsTwo = customerInfos.get(1).getWechat();
        }
        lin_phone_one = (LinearLayout) view.findViewById(R.id.lin_phone_one);
        lin_phone_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phoneOne)) {
                    // Dismissing only after a non-empty number means a tap on an unfilled row
                    // leaves the dialog open.
                    CallUtils.callTel(getContext(), phoneOne);
                    CustomerDialogFragment.this.dismiss();
                }

            }
        });
        tv_copy_one = (TextView) view.findViewById(R.id.tv_copy_one);
        tv_copy_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(whatsOne)) {
                    // The clipboard comes from the constructor's context, so that context must
                    // still be valid when the label is tapped.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", whatsOne);
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, ResourceUtil.getResString(R.string.copy_success), Toast.LENGTH_LONG).show();
                }

            }
        });
        lin_phone_two = (LinearLayout) view.findViewById(R.id.lin_phone_two);
        lin_phone_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the row-one handler but reads the second entry's number captured in
                // init.
                if (!TextUtils.isEmpty(phoneTwo)) {
                    CallUtils.callTel(getContext(), phoneTwo);
                    CustomerDialogFragment.this.dismiss();
                }

            }
        });
        tv_copy_two = (TextView) view.findViewById(R.id.tv_copy_two);
        tv_copy_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(whatsTwo)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", whatsTwo);
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, R.string.copy_success, Toast.LENGTH_LONG).show();
                }

            }
        });
        // show() comes last, after every listener is bound, so the dialog never appears partly
        // wired.
        show();

    }
}
