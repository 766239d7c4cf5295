package com.lanriza.kit.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "New version" dialog: title, version number and the update notes, with an update button that
 * opens the download URL (store page or package) in the system, and a "later" button when the
 * update is optional. The view is built in code.
 */
public class VersionDialog extends Dialog {

    private final Activity mActivity;
    private final String mUrl;
    /**
     * False for a forced update, which stays open after the download is opened.
     */
    private boolean mCancelable = true;

    /**
     * @param cancelable false for a forced update: no "later" button, back does not close it
     * @param show       true to show the dialog at once
     */
    public VersionDialog(Activity activity, String url, String content, String versionNo, String title,
                         boolean cancelable, boolean show) {
        super(activity);
        mActivity = activity;
        mUrl = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(content, versionNo, title, cancelable));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        if (show && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

    private View buildView(String content, String versionNo, String title, boolean cancelable) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        TextView titleView = new TextView(mActivity);
        titleView.setText(TextUtils.isEmpty(title) ? versionNo : title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xff333333);
        root.addView(titleView);

        if (!TextUtils.isEmpty(versionNo) && !TextUtils.isEmpty(title)) {
            TextView versionView = new TextView(mActivity);
            versionView.setText(versionNo);
            versionView.setTextColor(0xff999999);
            versionView.setPadding(0, (int) (4 * density), 0, 0);
            root.addView(versionView);
        }

        ScrollView scroll = new ScrollView(mActivity);
        TextView contentView = new TextView(mActivity);
        contentView.setText(content == null ? "" : content.replace("\\n", "\n"));
        contentView.setTextColor(0xff666666);
        contentView.setLineSpacing(4 * density, 1f);
        contentView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        scroll.addView(contentView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mActivity);
        buttons.setGravity(Gravity.END);
        if (cancelable) {
            TextView later = button(android.R.string.cancel, 0xff999999, density);
            later.setOnClickListener(v -> dismiss());
            buttons.addView(later);
        }
        TextView update = button(android.R.string.ok, 0xffff6a00, density);
        update.setOnClickListener(v -> openDownload());
        buttons.addView(update);
        root.addView(buttons);
        return root;
    }

    private TextView button(int text, int color, float density) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int p = (int) (12 * density);
        button.setPadding(p, p, p, p);
        return button;
    }

    /**
     * Opens the download URL; the dialog closes unless the update is forced.
     */
    private void openDownload() {
        if (!TextUtils.isEmpty(mUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no browser or store app
            }
        }
        if (mCancelable) {
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }
}
