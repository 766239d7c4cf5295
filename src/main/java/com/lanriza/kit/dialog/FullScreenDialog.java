package com.lanriza.kit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanriza.kit.R;

/**
 * Dialog whose window covers the whole screen (transparent background, no dimming of its own);
 * the layout decides where its panel sits, e.g. at the bottom above the navigation bar.
 *
 * @param <BV> the type of the ok view
 * @param <T>  the type of data the dialog shows
 */
public abstract class FullScreenDialog<BV extends View, T> extends BaseDialog<BV, T> {

    public FullScreenDialog(Context context, int layoutID) {
        this(context, R.style.BaseDialog, layoutID);
    }

    public FullScreenDialog(Context context, int themeResId, int layoutID) {
        super(context, themeResId, LayoutInflater.from(context).inflate(layoutID, null));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
